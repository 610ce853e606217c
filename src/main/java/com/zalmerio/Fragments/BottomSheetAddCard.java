/*
 * Bottom sheet that offers two options, adding a card and topping up a wallet, each shown with a
 * horizontal row of card images built from lists the caller supplies. The six-argument constructor
 * stores the context, lists, titles and listener. onCreateView inflates the layout, and
 * initializeControls then binds the views, adapters and click handlers. Choosing an option
 * dismisses the sheet and then reports the choice through IBottomSheetAddCard; the close row only
 * dismisses.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.cardsImageAdapter;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BottomSheetAddCard extends BottomSheetDialogFragment {

    RelativeLayout addCardLayout;
    RelativeLayout topUpLayout;
    RecyclerView cardRecyclerView;
    RecyclerView walletRecyclerView;
    LinearLayoutCompat closeLayout;
    AppCompatTextView walletTextView;
    AppCompatTextView cardTextView;

    /**
     * The inflated root is kept so that initializeControls can find its children. It must be
     * assigned before initializeControls runs.
     */
    View view;

    Context mContext;

    ArrayList<String> listWallet;
    ArrayList<String> listCard;
    cardsImageAdapter cardAdapter;
    cardsImageAdapter walletAdapter;
    IBottomSheetAddCard iBottomSheetAddCard;
    String addCardTitle;
    String walletCardTitle;

    /**
     * The lists are stored as given and later handed directly to the two adapters.
     */
    public BottomSheetAddCard(Context mContext, ArrayList<String> listCard, ArrayList<String> listWallet, String addCardTitle, String walletCardTitle, IBottomSheetAddCard iBottomSheetAddCard) {
        this.mContext = mContext;
        this.listWallet = listWallet;
        this.listCard = listCard;
        this.iBottomSheetAddCard = iBottomSheetAddCard;
        this.addCardTitle = addCardTitle;
        this.walletCardTitle = walletCardTitle;
    }

    /**
     * This is the no-argument form used when the framework recreates the sheet. Every field stays
     * null; onCreate relies on that to dismiss such a sheet.
     */
    public BottomSheetAddCard() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates comes back through the empty constructor, without the
        // caller's lists and listener, so it closes.
        if (savedInstanceState != null && iBottomSheetAddCard == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         view = inflater.inflate(R.layout.fragment_bottom_sheet_add_card, container, false);

        initializeControls();

        return view;
    }

    void initializeControls() {
        addCardLayout = view.findViewById(R.id.AddCardLayout);
        topUpLayout = view.findViewById(R.id.TopUpLayout);
        cardRecyclerView = view.findViewById(R.id.CardRecyclerView);
        walletRecyclerView = view.findViewById(R.id.WalletRecyclerView);
        closeLayout = view.findViewById(R.id.CloseLayout);
        walletTextView = view.findViewById(R.id.WalletTextView);
        cardTextView = view.findViewById(R.id.CardTextView);

        // Both rows scroll horizontally, left to right.
        cardRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        walletRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        walletTextView.setText(walletCardTitle);
        cardTextView.setText(addCardTitle);


        // The card list feeds the card row and the wallet list feeds the wallet row, each through
        // its own adapter.
        cardAdapter = new cardsImageAdapter(mContext, listCard);
        walletAdapter = new cardsImageAdapter(mContext, listWallet);

        cardRecyclerView.setAdapter(cardAdapter);
        walletRecyclerView.setAdapter(walletAdapter);


        addCardLayout.setOnClickListener((View v)->{

            // Without a listener the tap does nothing and the sheet stays open. With one, the
            // sheet is dismissed first and the listener is called afterwards.
            if (iBottomSheetAddCard != null){
               dismiss();
               iBottomSheetAddCard.onAddCardClick();
            }

        });

        topUpLayout.setOnClickListener((View v)->{
            if (iBottomSheetAddCard != null){
                dismiss();
                iBottomSheetAddCard.onTopUpClick();
            }
        });



        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });

    }

    /**
     * Callbacks for the two options. Each tap on an option, while a listener is set, calls exactly
     * one of them, after dismiss.
     */
    public interface IBottomSheetAddCard {
        void onAddCardClick();
        void onTopUpClick();
    }

}
