/*
 * Drives the offers home screen: once the swipe layout is laid out, it fetches the active offer
 * categories, fills the category strip and then starts the slider carousel, hot & fresh carousel
 * and footer content requests, plus the elite banner for some segments. Those follow-up requests
 * run in parallel and share activeRequestCount, so the refresh spinner stops and an error is shown
 * only when the last of them returns. Every enqueued Retrofit call sits in callSet until its
 * callback runs, which lets onDestroy cancel whatever is still in flight. Clicks on the three
 * lists open reward, content, category, quiz or invite screens, with a login check on member-only
 * actions. Results from reward details and the static completedSurveyId feed back into the lists
 * to sync favourite flags and drop answered quizzes.
 */
package com.samsung.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.samsung.R;
import com.samsung.adapter.recycler.FooterContentRecyclerAdapter;
import com.samsung.adapter.recycler.HotFreshRecyclerAdapter;
import com.samsung.adapter.recycler.OfferCategoryRecyclerAdapter;
import com.samsung.adapter.viewpager.OffersCarouselPagerAdapter;
import com.samsung.helper.AnalyticsHelper;
import com.samsung.helper.DialogHelper;
import com.samsung.helper.ViewHelper;
import com.samsung.interfaces.FavoriteRequestCallback;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.loyaltynow.request.ApiErrorUtils;
import com.samsung.loyaltynow.request.ApiService;
import com.samsung.model.CarouselFilterModel;
import com.samsung.model.EliteModel;
import com.samsung.model.FooterContentModel;
import com.samsung.model.OfferCategoryModel;
import com.samsung.model.OffersCarouselModel;
import com.samsung.ui.activity.AllOffersActivity;
import com.samsung.ui.activity.BaseActivity;
import com.samsung.ui.activity.CategorizedOffersActivity;
import com.samsung.ui.activity.ContentDetailsActivity;
import com.samsung.ui.activity.InviteFriendsActivity;
import com.samsung.ui.activity.NotificationsActivity;
import com.samsung.ui.activity.OffersFilterActivity;
import com.samsung.ui.activity.QuizActivity;
import com.samsung.ui.activity.RewardDetailsActivity;
import com.samsung.ui.activity.SworldEliteActivity;
import com.samsung.ui.view.SworldRatingBar;
import com.samsung.ui.view.endlessViewPager.CircularViewPagerHandler;
import com.samsung.utility.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersFragment extends BaseFragment {

    public static final String FRAGMENT_NAME = "offersFragment";

    //views
    @BindView(R.id.sworldEliteBannerLayout)
    RelativeLayout sworldEliteBannerLayout;
    @BindView(R.id.sworldEliteImageView)
    ImageView sworldEliteImageView;

    @BindView(R.id.offersSwipeRefreshLayout)
    SwipeRefreshLayout offersSwipeRefreshLayout;
    @BindView(R.id.offersNestedScrollView)
    NestedScrollView offersNestedScrollView;
    @BindView(R.id.offersCarouselViewPager)
    ViewPager offersCarouselViewPager;

    @BindView(R.id.offersMagicIndicator)
    MagicIndicator offersMagicIndicator;
    @BindView(R.id.hotFreshRecyclerView)
    RecyclerView hotFreshRecyclerView;

    @BindView(R.id.categoriesRecyclerView)
    RecyclerView categoriesRecyclerView;
    @BindView(R.id.allOffersButton)
    Button allOffersButton;

    @BindView(R.id.offersFooterRecyclerView)
    RecyclerView offersFooterRecyclerView;

    //data
    private OffersCarouselPagerAdapter offersCarouselPagerAdapter;
    private HotFreshRecyclerAdapter hotFreshRecyclerAdapter;
    private OfferCategoryRecyclerAdapter offerCategoryRecyclerAdapter;
    private FooterContentRecyclerAdapter footerContentRecyclerAdapter;

    private OffersCarouselModel offersCarouselModel;
    /**
     * Recreated for every slider response; the field keeps the previous instance so
     * initCarouselViewPager can detach it from the pager before attaching the new one.
     */
    private CircularViewPagerHandler circularViewPagerHandler;
    /**
     * Dot indicator rebuilt with each slider response; the page listener in
     * initCircularViewPagerHandler reads this field, so it always drives the current navigator.
     */
    private CircleNavigator circleNavigator;
    /**
     * Last known favourite state, written by a successful favourite toggle or by a reward-details
     * result; footer reward items pass it on as their initial favourite value.
     */
    private boolean isFavorite;

    /**
     * Request code that onActivityResult matches to take a new selectedInterestMap and reload the
     * whole screen.
     */
    private final int REQUEST_CODE_FILTER_OFEERS = 8840;
    /**
     * Request code used by openRewardDetails so the returned favourite state can be applied to the
     * matching hot & fresh item.
     */
    private final int REQUEST_CODE_DETAILS = 1234;

    //Request´lere ait sayımızı tutar. (Kesin olarak kontrol edebilmek için)
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Number of home-page requests (carousels, footer, banner) still waiting for a callback; it
     * goes up before each enqueue and down in whichever callback fires. The spinner stops and
     * error dialogs appear only when it is back at zero.
     */
    private int activeRequestCount = 0;

    //Ekranda gosterdigimiz header carousel
    private ArrayList<OffersCarouselModel> sliderCarouselList = new ArrayList<>();
    //Ekranda gosterdigimiz hot&fresh carousel
    private ArrayList<OffersCarouselModel> hotFreshCarouselList = new ArrayList<>();

    //ekrandaki kategorileri gosterecek liste
    private ArrayList<OfferCategoryModel> activeInterestList = new ArrayList<>();

    //Ekranda gosterdigimiz content list
    private ArrayList<FooterContentModel> footerContentList = new ArrayList<>();
    /**
     * Static so another screen can set it; onStart consumes it by removing the matching quiz item
     * from the footer and clearing it back to empty.
     */
    public static String completedSurveyId = "";
    private int currentState;
    private int previousState;
    //Filtreye gondderdigimiz interest
    private HashMap<String, OfferCategoryModel> selectedInterestMap = new HashMap<>();
    /**
     * Calls that have been enqueued and have not yet reached a callback; terminateTasks cancels
     * whatever is left here.
     */
    private Set<Call> callSet = new HashSet<>();

    @BindColor(R.color.black)
    int blackColor;

    public OffersFragment() {
        // Required empty public constructor
    }

    public static OffersFragment newInstance() {
        return new OffersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_offers, container, false);
        // Binding must happen before initViews, since every @BindView field used there is null
        // until ButterKnife fills it from the inflated view.
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen event named after this fragment's class on every resume, with an empty
        // second argument.
        AnalyticsHelper.sendEvent(getClass().getSimpleName(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CODE_FILTER_OFEERS) && (resultCode == Activity.RESULT_OK)) {
            selectedInterestMap = (HashMap<String, OfferCategoryModel>) data.getExtras().getSerializable("selectedInterestMap");
            getActiveInterestList();
        } else if (requestCode == REQUEST_CODE_DETAILS && (resultCode == Activity.RESULT_OK)) {
            isFavorite = data.getBooleanExtra("isFavorite", isFavorite);
            String rewardId = data.getStringExtra("rewardId");
            // Only the first item whose id matches is updated; the loop stops there and redraws
            // the whole list.
            for (OffersCarouselModel item : hotFreshCarouselList) {
                if (item.getId().equals(rewardId)) {
                    item.setFavourite(isFavorite);
                    hotFreshRecyclerAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @OnClick({R.id.allOffersButton})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allOffersButton:
                startActivity(new Intent(BaseActivity.currentActivity, AllOffersActivity.class));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (completedSurveyId == null || completedSurveyId.isEmpty())
            return;

        for (int i = 0; i < footerContentList.size(); i++) {
            if (footerContentList.get(i).getContentTypeId().equalsIgnoreCase(Constants.LN_FOOTER_CONTENT_ID_QUIZ)) {
                String id = footerContentList.get(i).getRedirectUrl();
                if (id.equalsIgnoreCase(completedSurveyId)) {
                    completedSurveyId = "";
                    footerContentList.remove(i);
                    footerContentRecyclerAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        terminateTasks();
    }

    /**
     * Called from onDestroy to cancel the outstanding requests and stop the refresh indicator and
     * its animation.
     */
    public void terminateTasks() {
        // On Android, Retrofit delivers a cancelled call's result to onFailure on the main thread
        // later, so the callbacks check isCanceled() to skip dialogs, and their callSet.remove
        // does not run during this loop.
        for (Call call : callSet) {
            call.cancel();
        }
        offersSwipeRefreshLayout.setRefreshing(false);
        offersSwipeRefreshLayout.destroyDrawingCache();
        offersSwipeRefreshLayout.clearAnimation();
    }

    private void initViews() {
        // Fixes the slider height from its width with a constant ratio before anything is shown in
        // it.
        ViewHelper.setViewHeightByRate(offersCarouselViewPager, Constants.OFFERS_SLIDER_IMAGE_RATIO);
        initToolbar();
        // The first load is only posted here, so the recycler adapters created by the next three
        // calls exist before any response tries to notify them.
        initSwipeRefreshLayout();
        initOffersRecyclerView();
        initCategoriesRecyclerView();
        initFooterRecyclerView();
    }

    private void initToolbar() {
        // Notifications require a non-empty customer access token; otherwise a "need to be a
        // member" dialog is shown instead of opening the screen.
        sworldToolbar.getNotificationIcon().setVisibility(View.VISIBLE);
        sworldToolbar.setBgColor(R.color.transparent_toolbar);
        sworldToolbar.getNotificationIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty()) {
                    DialogHelper.showNeedToLoginDialog(R.string.need_to_be_a_member);
                } else {
                    startActivity(new Intent(BaseActivity.currentActivity, NotificationsActivity.class));
                }
            }
        });
        sworldToolbar.getFilterIcon().setVisibility(View.VISIBLE);
        sworldToolbar.getFilterIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BaseActivity.currentActivity, OffersFilterActivity.class));
            }
        });
    }

    /**
     * Rebuilds the slider for each new slider list: a new handler, a new adapter over
     * sliderCarouselList, and a new indicator sized to the list.
     */
    private void initCarouselViewPager() {
        // The handler of an earlier slider response is taken off before a new one is made.
        offersCarouselViewPager.removeOnPageChangeListener(circularViewPagerHandler);
        initCircularViewPagerHandler();
        offersCarouselPagerAdapter = new OffersCarouselPagerAdapter(getChildFragmentManager(), sliderCarouselList);
        offersCarouselViewPager.setAdapter(offersCarouselPagerAdapter);
        offersCarouselViewPager.addOnPageChangeListener(circularViewPagerHandler);
        initViewPagerIndicator();
    }

    private void initViewPagerIndicator() {
        // One circle per slider item; follow-touch is off, so the dots move only when the page
        // listener calls onPageSelected.
        circleNavigator = new CircleNavigator(BaseActivity.currentActivity);
        circleNavigator.setFollowTouch(false);
        circleNavigator.setCircleCount(sliderCarouselList.size());
        circleNavigator.setCircleColor(blackColor);
        offersMagicIndicator.setNavigator(circleNavigator);
    }

    /**
     * The handler wraps the pager and forwards page changes to the listener below, which maps
     * pager positions to dot positions.
     */
    private void initCircularViewPagerHandler() {
        circularViewPagerHandler = new CircularViewPagerHandler(offersCarouselViewPager);
        circularViewPagerHandler.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageSelected(int position) {
                // Positions outside the slider list are ignored, so a stale or out-of-range index
                // never reaches the navigator.
                if (position < 0 || position >= sliderCarouselList.size())
                    return;

                // Dot index is shifted by one and wraps: with 4 items, position 0 lights dot 1,
                // position 2 lights dot 3, and position 3 lights dot 0.
                if (position == sliderCarouselList.size() - 1)
                    circleNavigator.onPageSelected(0);
                else
                    circleNavigator.onPageSelected(position + 1);
            }
        });
    }

    private void initOffersRecyclerView() {
        // Nested scrolling is turned off so the outer NestedScrollView does the vertical scrolling
        // while this list scrolls horizontally; the same setup is used for the category list.
        hotFreshRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotFreshRecyclerView.setLayoutManager(layoutManager);

        hotFreshRecyclerAdapter = new HotFreshRecyclerAdapter(hotFreshCarouselList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int clickedPosition) {
                // A tap on the heart icon toggles the favourite, and a tap anywhere else on the
                // card opens that item's details.
                switch (clickedView.getId()) {
                    case R.id.favoriteImageView:
                        // Favourites need a logged-in customer; an empty access token shows the
                        // reward-specific login dialog instead.
                        if (SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty()) {
                            DialogHelper.showNeedToLoginDialog(R.string.need_to_be_a_member_reward);
                        } else {
                            BaseActivity.currentActivity.setFavorite(hotFreshCarouselList.get(clickedPosition).getId(), new FavoriteRequestCallback() {
                                @Override
                                public void onSuccess(Boolean isFavorited) {
                                    // On success the returned state is stored on the tapped item
                                    // and also in isFavorite, and only that row is redrawn.
                                    isFavorite = isFavorited;
                                    hotFreshCarouselList.get(clickedPosition).setFavourite(isFavorited);
                                    hotFreshRecyclerAdapter.notifyItemChanged(clickedPosition);
                                }
                            });
                        }
                        break;
                    default:
                        // Reward-type items open reward details for a result so their favourite
                        // change can come back; any other type opens content details.
                        if (hotFreshCarouselList.get(clickedPosition).getItemTypeId().equalsIgnoreCase(Constants.LN_CAMPAIGN_TYPE_ID_REWARD)) {
                            openRewardDetails(hotFreshCarouselList.get(clickedPosition).getId(), hotFreshCarouselList.get(clickedPosition).getCategoryName(), hotFreshCarouselList.get(clickedPosition).isFavourite());
                        } else {
                            openContentDetails(hotFreshCarouselList.get(clickedPosition).getId(), hotFreshCarouselList.get(clickedPosition).getCategoryName());
                        }
                        break;
                }
            }
        });
        hotFreshRecyclerView.setAdapter(hotFreshRecyclerAdapter);
        // Snaps the nearest card to the start edge after a fling; the category list attaches its
        // own instance the same way.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(hotFreshRecyclerView);
    }

    private void initCategoriesRecyclerView() {
        categoriesRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoriesRecyclerView.setLayoutManager(layoutManager);

        offerCategoryRecyclerAdapter = new OfferCategoryRecyclerAdapter(activeInterestList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int clickedPosition) {
                // Opens the categorized offers screen for just the tapped category.
                openCategorizedOffersActivity(activeInterestList.get(clickedPosition));
            }
        });
        categoriesRecyclerView.setAdapter(offerCategoryRecyclerAdapter);
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(categoriesRecyclerView);
    }

    private void initFooterRecyclerView() {
        offersFooterRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.currentActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        offersFooterRecyclerView.setLayoutManager(layoutManager);

        footerContentRecyclerAdapter = new FooterContentRecyclerAdapter(footerContentList, new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View clickedView, int clickedPosition) {
                // Footer taps are routed by content type in footerItemClickedAction, which needs
                // the clicked row view to read a survey rating.
                footerItemClickedAction(clickedView, clickedPosition);
            }
        });
        offersFooterRecyclerView.setAdapter(footerContentRecyclerAdapter);
    }

    private void getActiveInterestList() {
        // First step of every load (initial, pull-to-refresh or filter result); the spinner is
        // turned on here and turned off by the last request in the chain.
        offersSwipeRefreshLayout.setRefreshing(true);
        // Uses the customer token when there is one, or the system token for guests, so the screen
        // loads without a login.
        String bearerToken = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();

        Call<ArrayList<OfferCategoryModel>> call = ApiService.apiInterface.getActiveOfferCategoryList(bearerToken);
        callSet.add(call);
        call.enqueue(new Callback<ArrayList<OfferCategoryModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OfferCategoryModel>> call, Response<ArrayList<OfferCategoryModel>> response) {
                callSet.remove(call);
                // On a failed response or transport error the chain stops here: the spinner goes
                // off and the carousel, footer and banner requests are never started.
                if (!response.isSuccessful()){
                    offersSwipeRefreshLayout.setRefreshing(false);
                    if (!call.isCanceled()){
                        ApiErrorUtils.parseError(response);
                    }
                    return;
                }

                // Categories must be filled first, because getCarouselRequestParams only sends
                // filters for interests that are in activeInterestList.
                fillAndNotifyInterestList(response.body());
                getHomePageContents();
            }

            @Override
            public void onFailure(Call<ArrayList<OfferCategoryModel>> call, Throwable t) {
                callSet.remove(call);
                offersSwipeRefreshLayout.setRefreshing(false);
                if (!call.isCanceled()){
                    DialogHelper.showFailedDialog();
                }
            }
        });
    }

    /**
     * isSlider, ekranin header cardini mı hot ve fresh carouselini mi getirecegimi soyler.
     * Header card icin (Slider): isSlider=true
     * Hot ve Fresh Carousel icin isSlider=false
     */
    private void getCarousel(final boolean isSlider) {
        // The counter goes up before enqueueing so a request cannot finish before it has been
        // counted.
        increaseActiveRequestCount();
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        Call<ArrayList<OffersCarouselModel>> call = ApiService.apiInterface.getCarousel(authorization, getCarouselRequestParams(isSlider));
        callSet.add(call);
        call.enqueue(new Callback<ArrayList<OffersCarouselModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OffersCarouselModel>> call, Response<ArrayList<OffersCarouselModel>> response) {
                callSet.remove(call);
                decreaseActiveRequestCount();
                // Example: with four requests started the count goes 4, 3, 2, 1, 0, and only the
                // callback that brings it to 0 hides the spinner. An error from an
                // earlier-finishing request is not shown.
                if (activeRequestCount== 0)
                    offersSwipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // isSlider picks which list receives the body: the header slider or the hot &
                    // fresh strip.
                    notifyCarousels(response.body(), isSlider);
                }else if (activeRequestCount == 0 && !call.isCanceled()){
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OffersCarouselModel>> call, Throwable t) {
                callSet.remove(call);
                decreaseActiveRequestCount();
                // Like the response path, a transport failure shows the failed dialog only if it
                // is the last outstanding request and was not cancelled.
                if (activeRequestCount == 0){
                    offersSwipeRefreshLayout.setRefreshing(false);
                    if (!call.isCanceled()){
                        DialogHelper.showFailedDialog();
                    }
                }
            }
        });
    }

    private void getEliteBanner() {
        // Requested only for the segments checked in getHomePageContents, so the outstanding count
        // is 3 or 4 depending on the user.
        increaseActiveRequestCount();
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        Call<EliteModel> call = ApiService.apiInterface.getEliteBanner(authorization);
        callSet.add(call);
        call.enqueue(new Callback<EliteModel>() {
            @Override
            public void onResponse(Call<EliteModel> call, Response<EliteModel> response) {
                callSet.remove(call);
                decreaseActiveRequestCount();
                if (activeRequestCount == 0)
                    offersSwipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful()) {
                    // A successful response makes the banner visible; a failed one leaves it in
                    // whatever visibility the layout gave it.
                    setEliteBannerFields(response.body());
                }else if (activeRequestCount == 0 && !call.isCanceled()){
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<EliteModel> call, Throwable t) {
                callSet.remove(call);
                decreaseActiveRequestCount();

                if (activeRequestCount == 0){
                    offersSwipeRefreshLayout.setRefreshing(false);
                    if (!call.isCanceled()){
                        DialogHelper.showFailedDialog();
                    }
                }
            }
        });
    }

    private void getFooterContentList() {
        // Same counting and error rules as getCarousel; the footer list is refilled only on a
        // successful response.
        increaseActiveRequestCount();
        String authorization = "bearer " + SessionManager.getInstance().getCustomerOrSystemToken();
        Call<ArrayList<FooterContentModel>> call = ApiService.apiInterface.getFooterContentList(authorization);
        callSet.add(call);
        call.enqueue(new Callback<ArrayList<FooterContentModel>>() {
            @Override
            public void onResponse(Call<ArrayList<FooterContentModel>> call, Response<ArrayList<FooterContentModel>> response) {
                callSet.remove(call);
                decreaseActiveRequestCount();
                if (activeRequestCount == 0)
                    offersSwipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    fillAndNotifyFooterContentList(response.body());
                }else if (activeRequestCount == 0 && !call.isCanceled()){
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<FooterContentModel>> call, Throwable t) {
                callSet.remove(call);
                decreaseActiveRequestCount();
                if (activeRequestCount == 0){
                    offersSwipeRefreshLayout.setRefreshing(false);
                    if (!call.isCanceled()){
                        DialogHelper.showFailedDialog();
                    }
                }
            }
        });
    }

    private void fillAndNotifyFooterContentList(ArrayList<FooterContentModel> footerContentModels) {
        // The list bound to the adapter is cleared and refilled in place, then the whole adapter
        // is redrawn.
        footerContentList.clear();

        FooterContentModel.checkNull(footerContentModels);
        footerContentList.addAll(footerContentModels);
        footerContentRecyclerAdapter.notifyDataSetChanged();
    }

    private void fillAndNotifyInterestList(ArrayList<OfferCategoryModel> interesList) {
        // Refills the category list in place and redraws the strip; this happens before any
        // carousel request is built from it.
        activeInterestList.clear();

        OfferCategoryModel.checkNull(interesList);
        activeInterestList.addAll(interesList);
        offerCategoryRecyclerAdapter.notifyDataSetChanged();
    }

    private void getHomePageContents() {
        // These requests run in parallel and can finish in any order; each one updates only its
        // own section.
        getCarousel(true);
        getCarousel(false);
        getFooterContentList();
        // The banner request is made when the stored segment id is empty or equals the silver or
        // base segment constant; other segments never fetch it.
        if (SessionManager.getInstance().getUserSharedPref().getSegmentId().isEmpty() || SessionManager.getInstance().getUserSharedPref().getSegmentId().equals(Constants.LN_SILVER_SEGMENT_ID) || SessionManager.getInstance().getUserSharedPref().getSegmentId().equals(Constants.LN_BASE_SEGMENT_ID)) {
            getEliteBanner();
        }
    }

    private void setEliteBannerFields(final EliteModel eliteModel) {
        // The banner is shown and its click opens the elite screen with this model's id; nothing
        // in this class hides it again.
        sworldEliteBannerLayout.setVisibility(View.VISIBLE);
        sworldEliteBannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent eliteContentIntent = new Intent(BaseActivity.currentActivity, SworldEliteActivity.class);
                eliteContentIntent.putExtra("eliteContentId", eliteModel.getId());
                startActivity(eliteContentIntent);
            }
        });
    }

    private void createSampleInterests() {
        activeInterestList.clear();
        activeInterestList.add(new OfferCategoryModel("0959bb19-3ac9-4297-bbf8-464a6080bfd6", "Teknoloji", "https://i.hizliresim.com/1g2bO5.jpg", 3));
        activeInterestList.add(new OfferCategoryModel("1328ebdb-c01e-4d01-ab04-7b7263740e15", "Spor", "https://i.hizliresim.com/1g2bO5.jpg", 4));
        activeInterestList.add(new OfferCategoryModel("2aa0629f-f6e8-46e2-acb4-2bc925f3180a", "Finans", "https://i.hizliresim.com/1g2bO5.jpg", 5));
        activeInterestList.add(new OfferCategoryModel("e1a34e16-89b4-4320-aae6-2327f060c905", "Seyahat", "https://i.hizliresim.com/1g2bO5.jpg", 6));
        activeInterestList.add(new OfferCategoryModel("ce70b476-ea03-48a6-b445-11b4fa85a42c", "Sanat", "https://i.hizliresim.com/1g2bO5.jpg", 7));
        activeInterestList.add(new OfferCategoryModel("96de2b18-bc13-4cdb-8874-17a4560e216c", "Ulaşım", "https://i.hizliresim.com/1g2bO5.jpg", 8));
        activeInterestList.add(new OfferCategoryModel("2640ecce-0850-40da-957c-6fcceb1084ed", "Moda", "https://i.hizliresim.com/1g2bO5.jpg", 0));

        offerCategoryRecyclerAdapter.notifyDataSetChanged();
    }

    private ArrayList<FooterContentModel> createSampleFooterModels() {
        ArrayList<FooterContentModel> footerContentModels = new ArrayList<>();
        footerContentModels.add(new FooterContentModel("478dcdc6-f85e-4e67-bbb5-b3a0d93ee7cf", "Survey Title", "Survey description", ""));
        footerContentModels.add(new FooterContentModel("bbf14595-3465-4ee3-91cb-90e805fe5a01", "Hint Title", "Hint description", ""));
        footerContentModels.add(new FooterContentModel("820d4d24-b271-4eff-b965-754ab68ccca5", "Reward Title", "Reward description", ""));
        footerContentModels.add(new FooterContentModel("e3b8c071-5e0b-43e2-be67-3ad49315baec", "Content Title", "Content description", ""));
        footerContentModels.add(new FooterContentModel("c522685d-4b0e-48b6-b04b-8153e16d1202", "Quiz Title", "Quiz description", ""));
        footerContentModels.add(new FooterContentModel("d2f2b098-2ffd-4e20-85b5-b3ece904c6e6", "Invite Friends Title", "Invite friends description", ""));

        return footerContentModels;
    }

    private HashMap<String, Object> getCarouselRequestParams(boolean isSlider) {
        // Only interests that are both active and selected become filters: with active [A, B, C]
        // and a selection of {B, X}, Data is [B], and X is dropped because it is not active.
        ArrayList<CarouselFilterModel> carouselFilters = new ArrayList<>();
        for (OfferCategoryModel interest : activeInterestList) {
            if (selectedInterestMap.containsKey(interest.getId()))
                carouselFilters.add(new CarouselFilterModel(interest));
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("Data", carouselFilters);
        params.put("IsSlider", isSlider);
        // The hot & fresh request asks for at most 10 items; the slider request sends no count.
        if (!isSlider)
            params.put("Count", 10);

        return params;
    }

    private void notifyCarousels(final ArrayList<OffersCarouselModel> offersCarouselList, boolean isSlider) {
        // Routes a carousel response to the slider or the hot & fresh list, based on the flag
        // captured when the request was made.
        if (isSlider)
            fillAndNotifySliderCarouselList(offersCarouselList);
        else
            fillAndnotifyHotFreshCarouselList(offersCarouselList);
    }

    private void fillAndNotifySliderCarouselList(ArrayList<OffersCarouselModel> offersCarouselList) {
        sliderCarouselList.clear();
        OffersCarouselModel.checkNull(offersCarouselList);
        sliderCarouselList.addAll(offersCarouselList);

        // The slider is rebuilt rather than just notified, so the adapter and the dot count match
        // the new list size.
        initCarouselViewPager();
    }

    private void fillAndnotifyHotFreshCarouselList(ArrayList<OffersCarouselModel> offersCarouselList) {
        hotFreshCarouselList.clear();
        OffersCarouselModel.checkNull(offersCarouselList);
        hotFreshCarouselList.addAll(offersCarouselList);

        // The hot & fresh adapter keeps its list, which is refilled in place and redrawn in full.
        hotFreshRecyclerAdapter.notifyDataSetChanged();
    }

    private void openRewardDetails(String rewardId, String categoryName, boolean isFavorite) {
        Intent rewardDetailsIntent = new Intent(BaseActivity.currentActivity, RewardDetailsActivity.class);
        rewardDetailsIntent.putExtra("rewardId", rewardId);
        rewardDetailsIntent.putExtra("categoryName", categoryName);
        rewardDetailsIntent.putExtra("titleTextColor", "white");
        rewardDetailsIntent.putExtra("isFavorite", isFavorite);
        // Started from the fragment for a result so onActivityResult can apply the favourite state
        // the details screen returns.
        startActivityForResult(rewardDetailsIntent, REQUEST_CODE_DETAILS);
    }

    private void openContentDetails(String contentId, String categoryName) {
        Intent contentDetailsIntent = new Intent(BaseActivity.currentActivity, ContentDetailsActivity.class);
        contentDetailsIntent.putExtra("contentId", contentId);
        contentDetailsIntent.putExtra("categoryName", categoryName);
        contentDetailsIntent.putExtra("titleTextColor", "white");
        // Started through the current activity, so no result comes back to this fragment.
        BaseActivity.currentActivity.startActivity(contentDetailsIntent);
    }

    private void initSwipeRefreshLayout() {
        offersSwipeRefreshLayout.setColorSchemeResources(R.color.main_yellow);
        // Posting defers the first load until the layout is attached, so the spinner can be shown
        // and the adapters already exist.
        offersSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getActiveInterestList();
            }
        });

        offersSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Handler handler = new Handler();
                // Pull-to-refresh reloads the whole chain after a 100 ms delay, starting again
                // from the category list.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActiveInterestList();
                    }
                }, 100);
            }
        });
    }

    private void footerItemClickedAction(final View clickedView, final int clickedPosition) {
        // Dispatches on the footer item's type id; a type with no matching case does nothing on
        // tap.
        switch (footerContentList.get(clickedPosition).getContentTypeId()) {
            case Constants.LN_FOOTER_CONTENT_ID_SURVEY:
                if (SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty()) {
                    DialogHelper.showNeedToLoginDialog(R.string.need_to_be_a_member);
                } else {
                    // The rating is read from the tapped row's rating bar, and the item's redirect
                    // URL is sent as the survey id.
                    SworldRatingBar sworldRatingBar = ButterKnife.findById(clickedView, R.id.surveyRatingBar);
                    sendSurvey(clickedPosition, footerContentList.get(clickedPosition).getRedirectUrl(), String.valueOf(sworldRatingBar.getRating()));
                }
                break;
            case Constants.LN_FOOTER_CONTENT_ID_THANKS:
                //When you click to hint. After click you must remove hint in screen.
                footerContentList.remove(clickedPosition);
                footerContentRecyclerAdapter.notifyItemRemoved(clickedPosition);
                break;
            case Constants.LN_FOOTER_CONTENT_ID_REWARD:
                // The redirect URL serves as the reward id, with an empty category name and the
                // last known favourite state.
                openRewardDetails(footerContentList.get(clickedPosition).getRedirectUrl(),"", isFavorite);
                break;
            case Constants.LN_FOOTER_CONTENT_ID_CONTENT:
                openContentDetails(footerContentList.get(clickedPosition).getRedirectUrl(), "");
                break;
            case Constants.LN_FOOTER_CONTENT_ID_QUIZ:
                if (SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty()) {
                    DialogHelper.showNeedToLoginDialog(R.string.need_to_be_a_member);
                } else {
                    Intent quizIntent = new Intent(BaseActivity.currentActivity, QuizActivity.class);
                    // The redirect URL is passed as the quiz's survey id, the same value onStart
                    // compares with completedSurveyId to drop the finished quiz.
                    quizIntent.putExtra("surveyId", footerContentList.get(clickedPosition).getRedirectUrl());
                    startActivity(quizIntent);
                }
                break;
            case Constants.LN_FOOTER_CONTENT_ID_INVITE_FRIENDS:
                if (SessionManager.getInstance().getCustomerToken().getAccess_token().isEmpty()) {
                    DialogHelper.showNeedToLoginDialog(R.string.need_to_be_a_member);
                } else {
                    // Inviting friends, like surveys and quizzes, is gated on a non-empty customer
                    // access token.
                    BaseActivity.currentActivity.startActivity(new Intent(BaseActivity.currentActivity, InviteFriendsActivity.class));
                }
                break;
        }
    }

    private void sendSurvey(final int clickedPosition, String surveyId, String surveyRating) {
        offersSwipeRefreshLayout.setRefreshing(true);
        // Uses the customer token only (no system fallback), since callers reach this only after
        // the login check passes.
        String authorization = "bearer " + SessionManager.getInstance().getCustomerToken().getAccess_token();
        HashMap<String, Object> params = new HashMap<>();
        params.put("SurveyId", surveyId);
        params.put("SurveyRating", surveyRating);

        Call<Boolean> call = ApiService.apiInterface.sendSurvey(authorization, params);
        callSet.add(call);
        call.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                callSet.remove(call);
                // A cancelled call returns before any view is touched, because cancellation comes
                // from onDestroy.
                if (call.isCanceled())
                    return;
                offersSwipeRefreshLayout.setRefreshing(false);
                // Only a successful response with a true body swaps the survey, at the same index,
                // for a "thanks" item; the remove then insert keeps the row in place while its
                // content changes.
                if (response.isSuccessful() && response.body()) {
                    footerContentList.remove(clickedPosition);
                    footerContentRecyclerAdapter.notifyItemRemoved(clickedPosition);

                    // Replace the answered survey with a dismissible "thanks" item
                    footerContentList.add(clickedPosition, new FooterContentModel(Constants.LN_FOOTER_CONTENT_ID_THANKS, getString(R.string.thanks), "", ""));
                    footerContentRecyclerAdapter.notifyItemInserted(clickedPosition);
                }else if (!call.isCanceled()){
                    ApiErrorUtils.parseError(response);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                callSet.remove(call);
                offersSwipeRefreshLayout.setRefreshing(false);
                if (!call.isCanceled()){
                    DialogHelper.showFailedDialog();
                }
            }
        });
    }

    private void openCategorizedOffersActivity(OfferCategoryModel offerCategoryModel) {
        // The category model is normalized with checkNull before it is put into the intent extra.
        offerCategoryModel.checkNull();

        Intent categorizedOffersIntent = new Intent(BaseActivity.currentActivity, CategorizedOffersActivity.class);
        // The target screen receives a one-element list under "selectedInterestList" holding just
        // the tapped category.
        ArrayList<OfferCategoryModel> selectedInterestList = new ArrayList<>();
        selectedInterestList.add(offerCategoryModel);
        categorizedOffersIntent.putExtra("selectedInterestList", selectedInterestList);
        BaseActivity.currentActivity.startActivity(categorizedOffersIntent);
    }

    /**
     * Each home-page request calls this once before enqueueing and decreaseActiveRequestCount once
     * in its callback, so the count returns to zero when all of them have answered.
     */
    private synchronized void increaseActiveRequestCount() {
        lock.lock();
        try {
            activeRequestCount++;
        }finally {
            lock.unlock();
        }
    }

    /**
     * Paired with increaseActiveRequestCount; a request that is never counted up must not call
     * this, or the zero check would fire early.
     */
    private synchronized void decreaseActiveRequestCount() {
        lock.lock();
        try {
            activeRequestCount--;
        }finally {
            lock.unlock();
        }
    }
}
