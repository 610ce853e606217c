/*
 * Drives the patient home screen as a vertical list in which each item is one ExploreModel
 * section, and the section's template decides both the layout and the binding. getItemViewType
 * returns the position itself, so onCreateViewHolder can look the section up by index and inflate
 * a fast-response button row, a titled horizontal doctor or specialty list, a horizontal banner or
 * recent-doctor strip, a promotion pager, a note, or an empty row. onBindViewHolder switches on
 * the same template and builds a fresh nested adapter for each inner list on every bind, passing
 * DoctorBioListener down so a nested more tile reports back to the host. Clicks either start
 * activities directly or call back through IPatientExplore.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.Activities.AllSpecialitiesActivity;
import com.zalmerio.Activities.ApplicableNetworkActivity;
import com.zalmerio.Activities.FindDoctorActivity;
import com.zalmerio.Fragments.BannerViewPagerFragment;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Models.ExploreModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class PatientHomeRecyclerViewAdapter extends  RecyclerView.Adapter {

    /**
     * Host callback for the second fast-response button, whose action this adapter leaves to the
     * host.
     */
    public interface IPatientExplore{
        void onStartFastResponse();
    }
    
    Context mContext;
    LayoutInflater mInflater;
    /**
     * The initial empty list is replaced by the constructor argument; index order is display order
     * and also serves as the view type.
     */
    List<ExploreModel> sections = new ArrayList<>();
    /**
     * Host activity handed to the banner, recent-doctor and promotion adapters.
     */
    FragmentActivity Fm;
    IPatientExplore iPatientExplore;
    boolean viewMore;
    /**
     * Passed unchanged into every PatientHomeDoctorListAdapter created for doctor and network
     * sections.
     */
    DoctorBioListener doctorBioListener;

    public PatientHomeRecyclerViewAdapter(FragmentActivity fm,Context context,boolean viewMoreBool, List<ExploreModel> sections,
                                          IPatientExplore iPatientExplore,DoctorBioListener bioListener) {
        mContext=context;
        mInflater=LayoutInflater.from(mContext);
        this.sections = sections;
        Fm=fm;
        this.iPatientExplore = iPatientExplore;
        doctorBioListener = bioListener;
        viewMore = viewMoreBool;


    }



    /**
     * Because view types equal positions, a holder is only reused for the same position. The
     * section list must keep its order and size in step with notifications, or
     * sections.get(viewType) may choose the wrong template or throw an index error.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the section position (see getItemViewType)
        switch (sections.get(viewType).getSectionTemplate()) {
            case FastResponse:
                View view = mInflater
                        .inflate(R.layout.main_screen_buttons, parent, false);
                return new MainViewHolder(view);
            case Specialties:
            case MedicalDoctor:
            case HealthCareProfessional:
            case DrappNetwork:
                View doctorListView = mInflater
                        .inflate(R.layout.patient_home_recycler_view_layout, parent, false);
                return new DoctorListViewHolder(doctorListView);
            case Banners:
            case FeaturePartners:
            case RecentDoctor:
                View bannersView = mInflater
                        .inflate(R.layout.patient_home_viewpager_layout, parent, false);
                return new BannersViewHolder(bannersView);
            case Promotion:
                View freeCasesView = mInflater
                        .inflate(R.layout.patient_home_freecases_viewpager_layout, parent, false);
                return new FreeCasesViewHolder(freeCasesView);
            case ExploreNote:
                View exploreNoteView = mInflater
                        .inflate(R.layout.patient_explore_note_layout, parent, false);
                return new ExploreNoteViewHolder(exploreNoteView);
            // Templates with no case here still get a holder, an empty row, so an unrecognised
            // section does not break the list.
            default:
                View empty = mInflater
                        .inflate(R.layout.row_recycler_empty, parent, false);
                return new EmptyViewHolder(empty);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The switch below must group templates the same way onCreateViewHolder does, so that each
        // cast finds the holder type created for that template.
        ExploreModel section = sections.get(position);

        switch ((sections).get(position).getSectionTemplate()) {
            case FastResponse:
                MainViewHolder mainViewHolder = ((MainViewHolder) holder);
                // Listeners are set on every bind; a re-bind replaces the previous listener rather
                // than adding another.
                mainViewHolder.MainPageFirstButton.setOnClickListener((view -> {
                    Intent intent = new Intent(mContext, FindDoctorActivity.class);
                    mContext.startActivity(intent);
                }));
                // The second button does no work here and only signals the host through
                // IPatientExplore.
                mainViewHolder.MainPageSecondButton.setOnClickListener((view -> {
                    iPatientExplore.onStartFastResponse();
                }));
                break;
            case Specialties:
                DoctorListViewHolder specialtiesViewHolder = ((DoctorListViewHolder) holder);
                specialtiesViewHolder.RecyclerViewTitleTextView.setText(section.getSectionTitle());
                specialtiesViewHolder.ViewAllTextView.setVisibility(View.VISIBLE);
                specialtiesViewHolder.ViewAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(mContext,AllSpecialitiesActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                // A new layout manager and adapter are attached on each bind, so the inner row is
                // rebuilt from its data each time the section is bound.
                specialtiesViewHolder.PatientDoctorListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ExploreSpecialitiesAdapter recyclerViewAdapterDoctor = new ExploreSpecialitiesAdapter(mContext, sections.get(position).getSpecialtiesData());
                specialtiesViewHolder.PatientDoctorListRecyclerView.setAdapter(recyclerViewAdapterDoctor);
                // The cache size equals the item count, so every card in the row stays cached
                // off-screen instead of being re-bound while scrolling sideways.
                specialtiesViewHolder.PatientDoctorListRecyclerView.setItemViewCacheSize(sections.get(position).getSpecialtiesData().size());
                break;
            case MedicalDoctor:
            case HealthCareProfessional:
                DoctorListViewHolder doctorsViewHolder = ((DoctorListViewHolder) holder);
                doctorsViewHolder.RecyclerViewTitleTextView.setText(section.getSectionTitle());
                doctorsViewHolder.PatientDoctorListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Whether a trailing more tile appears comes from the section's own isViewMore,
                // not from this adapter's viewMore field.
                PatientHomeDoctorListAdapter doctorListAdapter = new PatientHomeDoctorListAdapter(mContext,sections.get(position).getSectionId(),
                        sections.get(position).getDoctorsData(),sections.get(position).isViewMore(),doctorBioListener);
                doctorsViewHolder.PatientDoctorListRecyclerView.setAdapter(doctorListAdapter);
                doctorsViewHolder.PatientDoctorListRecyclerView.setItemViewCacheSize(sections.get(position).getDoctorsData().size());
                break;
            case DrappNetwork:
                DoctorListViewHolder networkViewHolder = ((DoctorListViewHolder) holder);
                networkViewHolder.RecyclerViewTitleTextView.setText(section.getSectionTitle());
                networkViewHolder.ViewAllTextView.setVisibility(View.VISIBLE);
                // The layout's default ViewAll text is kept unless the section supplies a
                // non-empty action title.
                if (section.getActionTitle() != null && !section.getActionTitle().isEmpty()){
                    networkViewHolder.ViewAllTextView.setText(section.getActionTitle());
                }
                networkViewHolder.ViewAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap does nothing unless the action dictionary exists and holds an
                        // "Id" key; that value is forwarded as the "packageId" extra.
                        if(section.getActionValueDic() != null && section.getActionValueDic().containsKey("Id")) {
                            Intent intent = new Intent(mContext, ApplicableNetworkActivity.class);
                            intent.putExtra("packageId", section.getActionValueDic().get("Id"));
                            mContext.startActivity(intent);
                        }
                    }
                });
                networkViewHolder.PatientDoctorListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                PatientHomeDoctorListAdapter networkDoctorListAdapter = new PatientHomeDoctorListAdapter(mContext,sections.get(position).getSectionId(),
                        sections.get(position).getDoctorsData(),sections.get(position).isViewMore(),doctorBioListener);
                networkViewHolder.PatientDoctorListRecyclerView.setAdapter(networkDoctorListAdapter);
                networkViewHolder.PatientDoctorListRecyclerView.setItemViewCacheSize(sections.get(position).getDoctorsData().size());
                break;
            case Banners:
            case FeaturePartners:
                BannersViewHolder bannersViewHolder = ((BannersViewHolder) holder);
                bannersViewHolder.TitleTextView.setText(section.getSectionTitle());
                // Users who are doctors see the banner strip without its section title; everyone
                // else sees it.
                if(DrappSharedClass.getInstance().currentUserIsDoctor(mContext)){
                    bannersViewHolder.TitleTextView.setVisibility(View.GONE);
                }else {
                    bannersViewHolder.TitleTextView.setVisibility(View.VISIBLE);
                }
                // The first banner's width and height are used for every page, so this section
                // needs at least one banner; an empty list makes get(0) throw.
                int bannerWdth =  sections.get(position).getBannersData().get(0).getBannerWidth();
                int bannerHeight =  sections.get(position).getBannersData().get(0).getBannerHeight();
                List fragments = new ArrayList<>();
                for (int i = 0; i < sections.get(position).getBannersData().size(); i++) {
                    fragments.add(new BannerViewPagerFragment(sections.get(position).getBannersData().get(i),
                            bannerWdth, bannerHeight, i));
                }
                // ExploreBannerAdapter receives the host activity together with the banner models
                // of this section.
                ExploreBannerAdapter bannerAdapter = new ExploreBannerAdapter(Fm, sections.get(position).getBannersData());
                bannersViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                bannersViewHolder.recyclerView.setAdapter(bannerAdapter);
                bannersViewHolder.recyclerView.setItemViewCacheSize(sections.get(position).getBannersData().size());
                break;
            case RecentDoctor:
                BannersViewHolder recentDoctorsViewHolder = ((BannersViewHolder) holder);
                recentDoctorsViewHolder.TitleTextView.setText(section.getSectionTitle());
                // Recent doctors reuse the banner holder layout, a title over a horizontal list,
                // but with their own adapter over the doctor data.
                RecentDoctorAdapter recentDoctorAdapter = new RecentDoctorAdapter(Fm,sections.get(position).getDoctorsData());
                recentDoctorsViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recentDoctorsViewHolder.recyclerView.setAdapter(recentDoctorAdapter);
                recentDoctorsViewHolder.recyclerView.setItemViewCacheSize(sections.get(position).getDoctorsData().size());
                break;
            case Promotion:
                ((FreeCasesViewHolder) holder).update(section);
                break;
            // ExploreNote and the empty row carry no data to bind.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, which onCreateViewHolder uses as an index into
        // sections.
        return position;
    }

    /**
     * Shared by specialty, doctor, professional and network sections; only the specialty and
     * network cases make ViewAllTextView visible here, the others keep the layout's setting.
     */
    class DoctorListViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView RecyclerViewTitleTextView,ViewAllTextView;
        RecyclerView PatientDoctorListRecyclerView;

        public DoctorListViewHolder(View itemView) {
            super(itemView);
            RecyclerViewTitleTextView = (AppCompatTextView) itemView.findViewById(R.id.RecyclerViewTitleTextView);
            ViewAllTextView = (AppCompatTextView) itemView.findViewById(R.id.ViewAllTextView);
            PatientDoctorListRecyclerView = (RecyclerView) itemView.findViewById(R.id.DataRecyclerView);
        }

    }

    /**
     * Holds the two fast-response buttons; their click listeners are set during binding, not here.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout MainPageFirstButton,MainPageSecondButton;

        public MainViewHolder(View itemView) {
            super(itemView);
            MainPageFirstButton = (RelativeLayout) itemView.findViewById(R.id.MainPageFirstButton);
            MainPageSecondButton = (RelativeLayout) itemView.findViewById(R.id.MainPageSecondButton);
        }
    }

    /**
     * Used for banners, feature partners and recent doctors, each a title over a horizontal
     * RecyclerView.
     */
    class BannersViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView TitleTextView;
        RecyclerView recyclerView;

        public BannersViewHolder(View itemView) {
            super(itemView);
            TitleTextView = (AppCompatTextView) itemView.findViewById(R.id.TitleTextView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.RecyclerView);
        }
    }

    /**
     * Shows granted promotions as a horizontal pager with a title and an expiry subtitle.
     */
    class FreeCasesViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView sectionTitleText;
        AppCompatTextView sectionSubtitleText;
        ViewPager2 viewPager;

        public FreeCasesViewHolder(View itemView) {
            super(itemView);
            sectionTitleText = itemView.findViewById(R.id.section_title_text);
            sectionSubtitleText = itemView.findViewById(R.id.section_subtitle_text);
            viewPager = itemView.findViewById(R.id.view_pager);
        }

        /**
         * The subtitle uses the first granted promotion's expiry text; a null or empty list sets
         * it to an empty string, so a recycled holder does not keep an old subtitle.
         */
        public void update(ExploreModel section){
            sectionTitleText.setText(section.getSectionTitle());
            if (section.grantedPromotionInfo != null && section.grantedPromotionInfo.size() > 0) {
                String title = section.grantedPromotionInfo.get(0).getExpiryDays(mContext);
                sectionSubtitleText.setText(title);
            } else {
                sectionSubtitleText.setText("");
            }

            // A new pager adapter is set on every update, built from this section's granted
            // promotion list.
            ExploreFreeCasesAdapter viewPagerAdapter = new ExploreFreeCasesAdapter(Fm,section.grantedPromotionInfo);
            viewPager.setAdapter(viewPagerAdapter);

            // A single page gets only 17dp of right padding. For several pages, 50dp of right
            // padding with clipping off lets the next page show inside it. Two offscreen pages
            // keep the neighbours laid out, and the transformer adds 3dp between pages.
            // A null grantedPromotionInfo is treated like a single page.
            if (section.grantedPromotionInfo == null || section.grantedPromotionInfo.size() == 1){
                int padding = DrappSharedClass.dpToPx(17,mContext);
                viewPager.setPadding(0,0,padding,0);

            }else {
                int padding = DrappSharedClass.dpToPx(50,mContext);
                int offScreenPadding = DrappSharedClass.dpToPx(3,mContext);
                viewPager.setOffscreenPageLimit(2);
                viewPager.setClipToPadding(false);
                viewPager.setClipChildren(false);
                viewPager.setPadding(0,0,padding,0);
                MarginPageTransformer pageMarginTransformer = new MarginPageTransformer(offScreenPadding);
                viewPager.setPageTransformer(pageMarginTransformer);
            }
        }
    }
    /**
     * Wraps the note layout without binding any data; update leaves the views unchanged.
     */
    class ExploreNoteViewHolder extends RecyclerView.ViewHolder {

        public ExploreNoteViewHolder(View itemView) {
            super(itemView);

        }

        public void update(ExploreModel section){

        }
    }

}
