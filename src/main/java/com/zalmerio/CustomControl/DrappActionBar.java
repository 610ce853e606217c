/*
 * Builds an action bar whose layout and behaviour are chosen once in the attribute constructor
 * from the styled type: a main search bar, a doctor bar, or a default title bar with back, action
 * and filter buttons plus a search box. The initialization methods look up child views from mView
 * and attach listeners that forward user actions to the single IDrappActionBar handler set through
 * setEventHandler. In the main variant, searchStatus and the FilterImageView icon are kept in step
 * by the text watcher, and the filter button's click depends on both. The public setters use
 * fields that only some variants fill in.
 */
package com.zalmerio.CustomControl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.zalmerio.Helpers.Enums;
import com.zalmerio.R;

public class DrappActionBar extends LinearLayoutCompat {

    /**
     * Kept from the attribute constructor so the listeners can load drawables and colours later.
     */
    Context myContext;
    private View mView;

    LinearLayoutCompat LogoLinearLayout;
    AppCompatTextView FindTextView;
    AppCompatImageView FilterImageView;
    AppCompatTextView ActionBarTitleTextView;
    AppCompatImageButton BackImageButton;

    public AppCompatEditText mainActionBarSearchEditText;
    public AppCompatImageButton ActionBarButton;
    DrappSearchEditText SearchEditText;


    /**
     * Starts as Filter, matching an empty search box; in the main variant the text watcher
     * switches it whenever the text becomes empty or non-empty.
     */
    SearchStatus searchStatus = SearchStatus.Filter;

    enum SearchStatus {
        Filter,
        Search
    }

    public interface IDrappActionBar {
        void OnSearchTextChanged(String SearchText);

        void OnSearchButtonClick();

        void OnSearchButtonClick(String SearchText);

        void OnBackClick();

        void OnSearchEditTextFocus();

        void onFilterClick();

        void onEditButtonClick();
    }

    /**
     * The one receiver for all callbacks; every listener checks it for null, so events before
     * setEventHandler, or after passing null, are dropped.
     */
    IDrappActionBar IDrappActionBar;

    public DrappActionBar(Context context) {
        super(context);
    }

    public DrappActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        myContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Indices 0 to 5 are read by position in the DrappActionBar styleable; the TypedArray is
        // recycled only after every branch has read what it needs.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrappActionBar);
        Enums.DrappActionBarType type =
                Enums.DrappActionBarType.getTValue(a.getString(0));
        switch (type) {
            case PatientMain:
                // Index 3 defaults to true, so the header is shown unless the attribute turns it
                // off.
                boolean WithHeader = a.getBoolean(3, true);
                mView = mInflater.inflate(R.layout.action_bar_main, this);
                InitializeMainControl(WithHeader);
                break;
            case DoctorMain:
                mView = mInflater.inflate(R.layout.action_bar_doctor, this);
                break;
            default:
                String title = a.getString(2);
                // Indices 4 and 5 default to a visible search box and a hidden filter button.
                boolean visibilty = a.getBoolean(4, true);

                String hint = a.getString(1);

                boolean FilterVisibility = a.getBoolean(5, false);
                mView = mInflater.inflate(R.layout.action_bar_view, this);
                InitializeControl(title, visibilty, hint, FilterVisibility);
                break;
        }
        a.recycle();

    }

    void InitializeMainControl(boolean WithHeader) {
        LogoLinearLayout = mView.findViewById(R.id.LogoLinearLayout);
        FindTextView = mView.findViewById(R.id.FindTextView);
        FilterImageView = mView.findViewById(R.id.FilterImageView);
        mainActionBarSearchEditText = mView.findViewById(R.id.MainActionBarSearchEditText);

        // Without a header the find label is INVISIBLE rather than GONE, so it still takes up its
        // space in the layout.
        if (!WithHeader) {
            LogoLinearLayout.setVisibility(GONE);
            FindTextView.setVisibility(INVISIBLE);
        }
        // In Filter state the click reports a search, passing the trimmed text only when there is
        // a header and the text is non-blank. In Search state without a header it clears the box
        // instead; with a header it reports the trimmed text, so "  " typed into the box is sent
        // as "".
        FilterImageView.setOnClickListener(v -> {
            if (searchStatus == SearchStatus.Filter) {
                if (IDrappActionBar != null) {
                    if (!WithHeader) {
                        IDrappActionBar.OnSearchButtonClick();
                    } else if (WithHeader && mainActionBarSearchEditText.getText().toString().trim().length() > 0)
                        IDrappActionBar.OnSearchButtonClick(mainActionBarSearchEditText.getText().toString().trim());
                    else
                        IDrappActionBar.OnSearchButtonClick();
                }
            } else {
                if (!WithHeader) {
                    searchStatus = SearchStatus.Filter;
                    // setText("") also fires the text watcher, which sets Filter and the filter
                    // icon again from the empty text.
                    mainActionBarSearchEditText.setText("");
                    FilterImageView.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.ic_filter));
                } else {
                    if (IDrappActionBar != null) {
                        IDrappActionBar.OnSearchButtonClick(mainActionBarSearchEditText.getText().toString().trim());
                    }
                }

            }


        });

        mainActionBarSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The handler is told about every change before the icon is updated. Both branches use
            // the same empty test; they differ only in the icon for non-empty text: close without
            // a header, search with one.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (IDrappActionBar != null)
                    IDrappActionBar.OnSearchTextChanged(s.toString());
                if (!WithHeader) {
                    if (!s.toString().equals("")) {
                        FilterImageView.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.ic_close));
                        searchStatus = SearchStatus.Search;
                    } else {
                        FilterImageView.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.ic_filter));
                        searchStatus = SearchStatus.Filter;
                    }
                } else {
                    if (s.toString().length() == 0) {
                        FilterImageView.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.ic_filter));
                        searchStatus = SearchStatus.Filter;
                    } else {
                        FilterImageView.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.ic_search));
                        searchStatus = SearchStatus.Search;
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Consumes only the Enter key-down event, in both modes; with a header it runs the same
        // path as tapping the filter button.
        mainActionBarSearchEditText.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (WithHeader)
                    FilterImageView.performClick();
                return true;
            }
            return false;
        });
        // Reports only gaining focus; losing focus is ignored.
        mainActionBarSearchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (IDrappActionBar != null)
                    IDrappActionBar.OnSearchEditTextFocus();
            }
        });
    }

    /**
     * Acts only on the box that InitializeControl looks up, so in the main variant it does
     * nothing.
     */
    public void clearSearch() {
        if (SearchEditText != null && SearchEditText.getText().toString().length() > 0)
            SearchEditText.setText("");
    }

    /**
     * The close icon is set first, but setText then fires the main-variant watcher, which sets the
     * icon and searchStatus again from query. With a header and "abc" the icon ends as search; an
     * empty query gives the filter icon. clearFocus keeps the focus callback from firing.
     */
    public void ForceSearch(String query) {
        FilterImageView.setImageDrawable(ContextCompat.getDrawable(myContext, R.drawable.ic_close));
        mainActionBarSearchEditText.setText(query);
        mainActionBarSearchEditText.clearFocus();
    }

    /**
     * The filter button's visibility is only changed when the search box is visible. A hidden
     * search box leaves it at its layout default.
     */
    void InitializeControl(String Title, boolean visible, String Hint, boolean FilterVisibility) {
        BackImageButton = mView.findViewById(R.id.ActionBarBackButton);
        ActionBarButton = mView.findViewById(R.id.ActionBarButton);
        FilterImageView = mView.findViewById(R.id.FilterImageView);
        ActionBarTitleTextView = mView.findViewById(R.id.ActionBarTitleTextView);
        SearchEditText = mView.findViewById(R.id.ActionBarSearchEditText);
        //controls initialize
        //set parameters

        ActionBarTitleTextView.setText(Title);
        if (!visible) {
            SearchEditText.setVisibility(GONE);
        } else {
            if (FilterVisibility)
                FilterImageView.setVisibility(VISIBLE);
            if (Hint != null) {
                SearchEditText.setHint(Hint);
            }
        }
        //event

        SearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With the filter button enabled, it is hidden while any text is present and shown
                // again once the box is empty; the handler is notified after that.
                if (FilterVisibility) {
                    if (s.toString().length() > 0) {

                        FilterImageView.setVisibility(GONE);
                    } else {

                        FilterImageView.setVisibility(VISIBLE);
                    }
                }
                if (IDrappActionBar != null)
                    IDrappActionBar.OnSearchTextChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        FilterImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IDrappActionBar != null) {
                    IDrappActionBar.onFilterClick();
                }
            }
        });
        InitializeControlEvents();
    }

    void InitializeControlEvents() {
        BackImageButton.setOnClickListener(v -> {
            if (IDrappActionBar != null)
                IDrappActionBar.OnBackClick();
        });
        ActionBarButton.setOnClickListener(v -> {
            if (IDrappActionBar != null)
                IDrappActionBar.onEditButtonClick();
        });
    }

    /**
     * Only ever makes the button visible; there is no matching hide.
     */
    public void changeActionBarButtonVisibility() {
        ActionBarButton.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps the back button's space, so the title does not move when it is hidden.
     */
    public void setBackVisibility(boolean visibility) {
        if (visibility)
            BackImageButton.setVisibility(VISIBLE);
        else
            BackImageButton.setVisibility(INVISIBLE);
    }

    public void changeActionBarButtonIcon(Drawable drawable) {
        ActionBarButton.setImageDrawable(drawable);
    }

    /**
     * SRC_IN keeps the icon's shape and paints its opaque pixels with the Primary_Orange colour.
     */
    public void setActionButtonTint() {
        ActionBarButton.setColorFilter(ContextCompat.getColor(myContext, R.color.Primary_Orange), PorterDuff.Mode.SRC_IN);
    }

    public void setTitleText(String text) {
        ActionBarTitleTextView.setText(text);
    }


    public void setEventHandler(IDrappActionBar IDrappActionBar) {
        this.IDrappActionBar = IDrappActionBar;
    }
}
