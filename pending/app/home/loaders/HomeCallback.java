package app.home.loaders;

import com.zenmefen.home.views.HomeViewModel;

import events.EventHandler;

import callback.CategoryCallback;

public final class HomeCallback implements EventHandler {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeCallback(HomeViewModel viewModel,int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * kind 0 passes 1 as LoadLambda's last argument and any other kind passes 0, both through
     * launchWithLoading.
     */
    @Override
    public void onEvent(CategoryCallback orderService) {
        switch(kind){
            case 0:
                this.viewModel.launchWithLoading(new LoadLambda(this.viewModel, orderService, null,1));
                break;
            default:
                this.viewModel.launchWithLoading(new LoadLambda(this.viewModel, orderService, null,0));
        }

    }

}
