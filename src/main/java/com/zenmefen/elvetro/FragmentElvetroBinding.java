/*
 * Inflates fragment_elvetro and looks up each of its views once, so the fragment reaches them
 * through final fields instead of repeated searches. The constructor is private, so the class is
 * only built through inflate, which passes the inflated root to it. The root is cast to
 * ConstraintLayout, so the layout's top element must be one, or the cast throws
 * ClassCastException. Each field is filled by findViewById on that root, so an id missing from the
 * layout leaves its field null instead of failing here.
 */
package com.zenmefen.elvetro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenmefen.R;

/**
 * View binding of fragment_elvetro, the curbside (elvetro) car form ElvetroFragment shows: the
 * saved cars (carsList), the maker and colour pickers with their placeholders, the plate and
 * phone inputs, and the submit (new car) and confirm (chosen car) buttons.
 */
public final class FragmentElvetroBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView carsList;
    public final View makerLayout;
    public final TextView makerPlaceholder;
    public final ImageView makerImage;
    public final TextView customNameText;
    public final View colorLayout;
    public final TextView colorPlaceholder;
    public final ImageView colorImage;
    public final EditText plateInput;
    public final EditText phoneInput;
    public final Button submitButton;
    public final Button confirmButton;

    /**
     * Every lookup searches only below rootView. makerLayout and colorLayout are typed as plain
     * View, so any view class under those ids fits them.
     */
    private FragmentElvetroBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        carsList = rootView.findViewById(R.id.carsList);
        makerLayout = rootView.findViewById(R.id.makerLayout);
        makerPlaceholder = rootView.findViewById(R.id.makerPlaceholder);
        makerImage = rootView.findViewById(R.id.makerImage);
        customNameText = rootView.findViewById(R.id.customNameText);
        colorLayout = rootView.findViewById(R.id.colorLayout);
        colorPlaceholder = rootView.findViewById(R.id.colorPlaceholder);
        colorImage = rootView.findViewById(R.id.colorImage);
        plateInput = rootView.findViewById(R.id.plateInput);
        phoneInput = rootView.findViewById(R.id.phoneInput);
        submitButton = rootView.findViewById(R.id.submitButton);
        confirmButton = rootView.findViewById(R.id.confirmButton);
    }

    /**
     * When attachToParent is true and parent is non-null, LayoutInflater.inflate returns parent
     * rather than the layout's root, and the cast and lookups then act on the parent.
     */
    public static FragmentElvetroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_elvetro, parent, attachToParent);
        return new FragmentElvetroBinding((ConstraintLayout) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
