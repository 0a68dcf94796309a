package callbacks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import logging.Logger2;

/**
 * The answers to starting the SMS retriever (CodeActivity: kind 23 success, 24 failure; GuestActivity:
 * 10 success, 11 and 12 failure). A started retriever needs nothing more (the registered receiver gets the message);
 * a failure is only logged, so the code is typed by hand.
 */
public final class TaskCallback implements OnSuccessListener<Object>, OnFailureListener {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Logger2.log(e);
    }
}
