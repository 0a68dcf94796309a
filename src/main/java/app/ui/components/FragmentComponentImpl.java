/*
 * Fragment-level Hilt component: it is created for one fragment from the application component and
 * its activity's component, and it implements the injector and entry-point interfaces for the
 * app's fragments. Its one behavior here is view-model factory lookup, which it forwards to the
 * activity component. A fragment and its activity therefore work from the same list of Hilt
 * view-model classes and the same way of building view-model components.
 */
package app.ui.components;

import androidx.fragment.app.Fragment;

import app.auth2.AuthDialogInjector;
import app.auth2.AuthFragmentInjector;
import app.auth2.AuthSheetInjector;
import app.cards.CardsFragmentInjector;
import app.forms.FormsDialogInjector;
import app.history.fragments.CartDialogTask;
import app.history.fragments.CartShowTask;
import app.forms.FormsFragmentInjector;
import app.home.loaders.LoadersDialogInjector;
import app.home.loaders.LoadersFragmentInjector;
import app.lists.ListsFragmentInjector;
import app.logout.LogoutDialogInjector;
import app.logout.LogoutFragmentInjector;
import app.logout.LogoutPageInjector;
import app.logout.LogoutPanelInjector;
import app.logout.LogoutScreenInjector;
import app.logout.LogoutSheetInjector;
import app.logout.ProfileFragmentComponent;
import app.pages.PagesFragmentInjector;
import app.panels.PanelsFragmentInjector;
import app.screens.ScreensFragmentInjector;
import app.sheets.SheetsDialogInjector;
import app.sheets.SheetsFragmentInjector;
import app.tabs.TabsFragmentInjector;

import com.zenmefen.branches.FragmentComponentEntryPoint;
import com.zenmefen.checkout.CheckoutListener;

import menuitem.MenuItemDetailFragment_GeneratedInjector;

public final class FragmentComponentImpl implements LogoutFragmentInjector, LogoutDialogInjector, LogoutSheetInjector, LogoutPageInjector, LogoutScreenInjector, LogoutPanelInjector, ProfileFragmentComponent, AuthFragmentInjector, AuthDialogInjector, AuthSheetInjector, FragmentComponentEntryPoint, ScreensFragmentInjector, CheckoutListener, PagesFragmentInjector, PanelsFragmentInjector, SheetsFragmentInjector, SheetsDialogInjector, LoadersFragmentInjector, LoadersDialogInjector, CardsFragmentInjector, TabsFragmentInjector, FormsFragmentInjector, FormsDialogInjector, ListsFragmentInjector,
        CartShowTask, CartDialogTask, MenuItemDetailFragment_GeneratedInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
    public final SingletonComponent singleton;
    public final HiltViewModelComponent component;
    public final Fragment fragment;

    /**
     * The constructor only stores the parents and the fragment. The factory is built later, and
     * each getHiltInternalFactoryFactory call makes a new one in the activity component.
     */
    public FragmentComponentImpl(SingletonComponent singletonComponent, HiltViewModelComponent hiltViewModelComponent, Fragment fragment) {
        this.singleton = singletonComponent;
        this.component = hiltViewModelComponent;
        this.fragment = fragment;
    }

    /** A fragment's view models come from its activity's factory, like in any Hilt graph. */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return component.getHiltInternalFactoryFactory();
    }
}
