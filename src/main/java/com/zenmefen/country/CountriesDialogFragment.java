package com.zenmefen.country;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The country picker dialog, with the views its ButterKnife binding (CountriesDialogFragment_ViewBinding) sets.
 */
public class CountriesDialogFragment extends DialogFragment {
    ConstraintLayout card;
    LinearLayout leftLayout;
    TextView leftLabel;
    TextView title;
    MaterialButton confirm;
    RecyclerView countries;
}
