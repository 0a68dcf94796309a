/*
 * Passes a store-list API response back to the presenter together with the page it was requested
 * for. Errors are logged and shown on the view, with a translated fallback message. Every kind
 * takes the same path.
 */
package com.zenmefen.branches;

import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;

import logging.Logger2;

import app.solo.ResultCallback;

public final class StoreListCallback implements ResultCallback {
    public final int kind;
    public final StoreListPresenter presenter;
    /**
     * The page number is passed through to handleStoresResponse, which resets the list only for
     * page 1.
     */
    public final int page;

    public StoreListCallback(StoreListPresenter presenter, int page, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            default:
            case 0:
            case 1: {
                StoreListPresenter.handleStoresResponse(presenter, result, page);
                return;
            }
        }
    }

    @Override
    public final void onError(Object error) {
        switch (kind) {
            default:
            case 0:
            case 1: {
                Logger2.logError(error);
                ((BranchesView) presenter.view).showError(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred"), null));
                return;
            }
        }
    }
}
