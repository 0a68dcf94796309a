/*
 * Immutable pair of a title and its selected state; the constructor takes the title first.
 */
package app.ui.flags;

public final class TitleSelection {
  public final boolean selected;
  
  public final String title;
  
  public TitleSelection(String title, boolean selected) {
    this.title = title;
    this.selected = selected;
  }
}
