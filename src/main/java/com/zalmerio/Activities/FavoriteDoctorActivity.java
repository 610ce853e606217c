/*
 * Shows the recommended doctors fetched from the server, with a shimmer placeholder while loading
 * and an empty-state layout when nothing comes back. Each onResume calls getFavoriteDoctor, whose
 * response replaces listFavoriteDoctor and goes to fillAdapter, which builds a new adapter and
 * attaches swipe handling again. A swipe asks for confirmation. On Remove, a delete request is
 * sent for that doctor's id, and after a response the doctor is taken out of the list. fixLayout
 * then picks between the list and the empty state.
 */
package com.zalmerio.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.FavoriteDoctorAdapter;
import com.zalmerio.Asynctasks.DeleteRecommendedDoctorAsyncTask;
import com.zalmerio.Asynctasks.GetRecommendedDoctorAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.SwipeToDeleteCallback;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.FavoriteDoctorModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class FavoriteDoctorActivity extends BaseActivity {
    ShimmerFrameLayout favoriteDoctorShimmer;
    DrappActionBar favoriteDoctorActionBar;
    RecyclerView favoriteDoctorRecyclerView;
    LinearLayoutCompat noResultFoundLayout;
    /**
     * Each fetch response replaces this list outright, while a confirmed delete removes from it in
     * place at the index that is also passed to the adapter's removal notice.
     */
    ArrayList<FavoriteDoctorModel> listFavoriteDoctor = new ArrayList<>();
    FavoriteDoctorAdapter favoriteDoctorAdapter;
    /**
     * Kept so that each rebuild can detach the previous helper before a new one is attached,
     * rather than stacking another swipe handler on the same RecyclerView.
     */
    ItemTouchHelper itemTouchhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_doctor);
        initializeControls();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> screens = new HashSet<>();
        screens.add("Recommended Doctor");
        // Tags this screen by name for the in-app messaging helper, so content aimed at that
        // screen can be matched while it is visible.
        MoEInAppHelper.getInstance().setInAppContext(screens);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the screen comes back
        // to the foreground.
        getFavoriteDoctor();
    }

    void initializeControls() {
        favoriteDoctorActionBar = findViewById(R.id.FavoriteDoctorActionBar);
        favoriteDoctorRecyclerView = findViewById(R.id.FavoriteDoctorRecyclerView);
        favoriteDoctorShimmer = findViewById(R.id.FavoriteDoctorShimmer);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);

        initializeControlsEvents();
    }

    void initializeControlsEvents() {
        // Only back navigation does anything; the other callbacks are empty bodies that the
        // interface requires.
        favoriteDoctorActionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                onBackPressed();
            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String searchText) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String searchText) {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }
        });
    }

    void fillAdapter() {
        // A null or empty response hides the list and the shimmer and shows the empty-state layout
        // instead.
        if (listFavoriteDoctor != null && listFavoriteDoctor.size() > 0) {
            favoriteDoctorAdapter = new FavoriteDoctorAdapter(FavoriteDoctorActivity.this, listFavoriteDoctor);
            favoriteDoctorRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            favoriteDoctorRecyclerView.setAdapter(favoriteDoctorAdapter);
            // Setting the cache size to the item count keeps every row's view once it is created.
            // For example, 8 doctors give a cache of 8.
            favoriteDoctorRecyclerView.setItemViewCacheSize(listFavoriteDoctor.size());
            // This runs on every non-empty fill, so the swipe helper is recreated after each
            // fetch.
            enableSwipeToDeleteAndUndo();
            noResultFoundLayout.setVisibility(View.GONE);

        } else {
            favoriteDoctorRecyclerView.setVisibility(View.GONE);
            noResultFoundLayout.setVisibility(View.VISIBLE);
            favoriteDoctorShimmer.setVisibility(View.GONE);

        }
    }

    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                removeFavoriteDoctor(position);
            }
        };

        if (itemTouchhelper != null) {
            // Attaching to null detaches the old helper from its RecyclerView before it is
            // replaced.
            itemTouchhelper.attachToRecyclerView(null);
        }
        itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(favoriteDoctorRecyclerView);
    }

    void removeFavoriteDoctor(final int position) {
        // Redrawing the swiped row puts it back in place while the dialog is open. The row only
        // leaves the list after the delete request answers.
        favoriteDoctorAdapter.notifyItemChanged(position);
        final FavoriteDoctorModel doctor = listFavoriteDoctor.get(position);
        this.showDrappAlert("Remove Recommend Doctor", "Are you sure you want to Remove", "Remove", "Cancel", new AlertResult() {
            @Override
            public void onOkClicked() {
                // The doctor captured at swipe time is used both to read the doctor id here and
                // to find its current row in the response.
                new DeleteRecommendedDoctorAsyncTask(FavoriteDoctorActivity.this, doctor.getDoctorId(), new RequesterResult() {
                    @Override
                    public void onResponse(Object object) {

                        // indexOf gives -1 when the doctor is no longer in the list, for example
                        // after a refetch has replaced it. In that case nothing is removed, but
                        // the layout is still refreshed.
                        int index = listFavoriteDoctor.indexOf(doctor);
                        if (index >= 0) {
                            listFavoriteDoctor.remove(index);
                            favoriteDoctorAdapter.notifyItemRemoved(index);
                        }
                        fixLayout();

                    }

                    @Override
                    public void onError(HashMap<String, Object> errors) {
                        runOnUiThread(() -> Toast.makeText(FavoriteDoctorActivity.this, errors.get("MessageBody").toString(), Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onCancelled() {

                    }
                }).execute((Void) null);
            }

            // Nothing is needed on cancel because the swiped row was already redrawn in place at
            // swipe time.
            @Override
            public void onCancelClicked() {


            }
        });


    }

    /**
     * Only switches visibility after a removal and does not rebuild the adapter. When the last
     * doctor is removed, the empty-state layout appears.
     */
    void fixLayout() {

        if (listFavoriteDoctor != null && listFavoriteDoctor.size() > 0) {
            favoriteDoctorRecyclerView.setVisibility(View.VISIBLE);
            noResultFoundLayout.setVisibility(View.GONE);
            favoriteDoctorShimmer.setVisibility(View.GONE);
        } else {
            favoriteDoctorRecyclerView.setVisibility(View.GONE);
            noResultFoundLayout.setVisibility(View.VISIBLE);
            favoriteDoctorShimmer.setVisibility(View.GONE);

        }

    }

    void getFavoriteDoctor() {

        // The shimmer stays visible and the list hidden until the fetch calls back.
        favoriteDoctorShimmer.setVisibility(View.VISIBLE);
        favoriteDoctorRecyclerView.setVisibility(View.GONE);
        new GetRecommendedDoctorAsyncTask(this, new RequesterResult() {
            @Override
            public void onResponse(Object object) {
                // Assigned on the callback thread before the UI work is posted, so fillAdapter
                // reads the new list when it runs on the UI thread.
                listFavoriteDoctor = (ArrayList<FavoriteDoctorModel>) object;
                runOnUiThread(() -> {
                    favoriteDoctorShimmer.setVisibility(View.GONE);
                    favoriteDoctorRecyclerView.setVisibility(View.VISIBLE);
                    fillAdapter();
                });


            }

            @Override
            public void onError(HashMap<String, Object> errors) {
                runOnUiThread(() -> {
                    // On error the shimmer stays on and the list stays hidden, so the screen
                    // remains in its loading look until the next onResume fetch.
                    favoriteDoctorShimmer.setVisibility(View.VISIBLE);
                    favoriteDoctorRecyclerView.setVisibility(View.GONE);
                    Toast.makeText(FavoriteDoctorActivity.this, errors.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });


            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }
}
