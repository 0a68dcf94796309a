/*
 * Single source that starts a home load when subscribed. It hands the emitter to a LoadLambda and
 * runs it through the view model's launchWithLoading, so the lambda decides when the Single emits
 * or fails.
 */
package app.home.loaders;

import com.zenmefen.home.views.HomeViewModel;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;


public final class HomeCallback implements SingleOnSubscribe<Object> {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeCallback(HomeViewModel viewModel,int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void subscribe(SingleEmitter<Object> orderService) {
        // Kind 0 runs LoadLambda mode 1. Any other kind, for example 1 or 5, runs mode 0.
        switch(kind){
            case 0:
                this.viewModel.launchWithLoading(new LoadLambda(this.viewModel, orderService, null,1));
                break;
            default:
                this.viewModel.launchWithLoading(new LoadLambda(this.viewModel, orderService, null,0));
        }

    }

}
