/*
 * Turns menu-loading results into MenuViewModel LiveData updates. Kinds 0 and 1 treat the value as
 * an error message and post it to the error stream. Any other kind treats the value as a
 * HomeResponse and posts its slide list, wrapped in a SingleUseHolder, to the slide events.
 */
package app.menu.callbacks2;

import androidx.lifecycle.MutableLiveData;

import com.zenmefen.menu.viewmodel.MenuViewModel;
import com.zenmefen.model.HomeResponse;
import com.zenmefen.utils.helper.SingleUseHolder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuDataCallback
implements Function1 {
    public final MenuViewModel viewModel;
    public final int kind;

    public MenuDataCallback(MenuViewModel menuViewModel, int kind) {
        this.kind = kind;
        this.viewModel = menuViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        MenuViewModel menuViewModel = this.viewModel;
        switch (kind) {
            case 0: {
                String message = (String)value;
                // postValue can be called off the main thread; observers receive the value later
                // on the main thread.
                menuViewModel.getError().postValue(message);
                return Unit.INSTANCE;
            }
            case 1: {
                String message = (String)value;
                menuViewModel.getError().postValue(message);
                return Unit.INSTANCE;
            }
            default: 
        }
        MutableLiveData mutableLiveData = menuViewModel.getSlideEvents();
        HomeResponse homeResponse = (HomeResponse)value;
        // On success only ArrayList data is posted, so null or other data types post nothing and
        // observers keep their last slides.
        if (homeResponse.getSuccess()) {
            Object data = homeResponse.getData();
            if (data != null) {
                ArrayList arrayList = data instanceof ArrayList ? (ArrayList)data : null;
                if (arrayList != null) {
                    mutableLiveData.postValue(new SingleUseHolder(arrayList));
                    Unit unit = Unit.INSTANCE;
                }
            }
        } else {
            // A failed response still posts, with an empty list, so observers always get an
            // answer.
            mutableLiveData.postValue(new SingleUseHolder(new ArrayList()));
        }
        return Unit.INSTANCE;
    }
}
