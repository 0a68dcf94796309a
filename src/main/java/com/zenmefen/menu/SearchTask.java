package com.zenmefen.menu;

/**
 * MenuPresenter.refreshMenu's step on its executor (kind 12; the home page's selectItemById hands it a menu item id):
 * the item with that id is loaded and opened as selectItem/openMenuItem load one (loadItemAsync), the flag passed on
 * as loadItemAsync's showAlt.
 */
public final class SearchTask implements Runnable {
    public final int kind;
    public final MenuPresenter presenter;
    public final String itemId;
    public final boolean showAlt;

    public SearchTask(int kind, MenuPresenter presenter, String itemId, boolean showAlt) {
        this.kind = kind;
        this.presenter = presenter;
        this.itemId = itemId;
        this.showAlt = showAlt;
    }

    @Override
    public void run() {
        presenter.loadItemAsync(itemId, showAlt);
    }
}
