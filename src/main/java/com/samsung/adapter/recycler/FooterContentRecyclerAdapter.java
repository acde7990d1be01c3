/*
 * Shows a list of footer content cards in a RecyclerView, picking one of four row layouts per item
 * from its content type id. getItemViewType chooses the type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder from the same list entry,
 * casting by the holder's own view type. All holders share the one click listener given to the
 * adapter, which receives the row view and its adapter position. The list is held by reference, so
 * changes to it show only after the owner notifies the adapter.
 */
package com.samsung.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.helper.ImageLoadHelper;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.loyaltynow.core.Constants;
import com.samsung.model.FooterContentModel;
import com.samsung.ui.view.SworldRatingBar;

import java.util.ArrayList;

public class FooterContentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType returns only these four, and onCreateViewHolder and
     * onBindViewHolder switch on the same values, so adding a type means updating all three.
     */
    private final int HOLDER_SURVEY = 0;
    private final int HOLDER_THANKS = 1;
    private final int HOLDER_GENERAL = 2;
    private final int HOLDER_GENERAL_WITHOUT_BUTTON = 3;

    /**
     * Read on every call to getItemViewType, onBindViewHolder and getItemCount. It must be
     * non-null, and each entry's content type id must be non-null because it is compared with
     * equalsIgnoreCase.
     */
    private ArrayList<FooterContentModel> footerContentList;
    /**
     * May be null; every holder checks for null before calling it.
     */
    private RecyclerItemClickListener recyclerItemClickListener;

    public FooterContentRecyclerAdapter(ArrayList<FooterContentModel> list, RecyclerItemClickListener recyclerItemClickListener) {
        this.footerContentList = list;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    // Maps the content type id to a holder type; unknown ids use the general layout.
    @Override
    public int getItemViewType(int position) {
        // The first match wins in the order survey, thanks, hint, ignoring case. An id matching
        // none of them yields HOLDER_GENERAL, whose binding then picks the action label in
        // setFooterActionText.
        return footerContentList.get(position).getContentTypeId().equalsIgnoreCase(Constants.LN_FOOTER_CONTENT_ID_SURVEY)
                ? HOLDER_SURVEY : footerContentList.get(position).getContentTypeId().equalsIgnoreCase(Constants.LN_FOOTER_CONTENT_ID_THANKS)
                ? HOLDER_THANKS : footerContentList.get(position).getContentTypeId().equalsIgnoreCase(Constants.LN_FOOTER_CONTENT_ID_HINT)
                ? HOLDER_GENERAL_WITHOUT_BUTTON : HOLDER_GENERAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a view type outside the four codes, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        // Inflating from the parent's context keeps the RecyclerView's theme, and passing false to
        // inflate lets RecyclerView attach the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case HOLDER_SURVEY:
                View viewSurvey = inflater.inflate(R.layout.row_offers_footer_survey, parent, false);
                viewHolder = new SurveyHolder(viewSurvey, recyclerItemClickListener);
                break;

            case HOLDER_THANKS:
                View viewThanks = inflater.inflate(R.layout.row_offers_footer_thanks, parent, false);
                viewHolder = new ThanksHolder(viewThanks, recyclerItemClickListener);
                break;

            case HOLDER_GENERAL:
                View viewGeneral = inflater.inflate(R.layout.row_offers_footer_general, parent, false);
                viewHolder = new GeneralHolder(viewGeneral, recyclerItemClickListener);
                break;

            case HOLDER_GENERAL_WITHOUT_BUTTON:
                View viewGeneralWithoutButton = inflater.inflate(R.layout.row_offers_footer_general_without_button, parent, false);
                viewHolder = new GeneralWithoutButtonHolder(viewGeneralWithoutButton, recyclerItemClickListener);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's recorded view type rather than recomputing it from the list, so
        // each cast matches the class onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case HOLDER_SURVEY:
                SurveyHolder surveyHolder = (SurveyHolder) holder;
                // The survey row sets icon, title, description and a fixed send label; its rating
                // bar is not touched here.
                ImageLoadHelper.loadImage(surveyHolder.footerCardIconImageView, footerContentList.get(position).getContentIcon());
                surveyHolder.surveyTitleTextView.setText(footerContentList.get(position).getTitle());
                surveyHolder.surveyDescriptionTextView.setText(footerContentList.get(position).getShortDescription());
                surveyHolder.footerActionTextView.setText(R.string.footer_action_send);
                break;
            case HOLDER_THANKS:
                ThanksHolder thanksHolder = (ThanksHolder) holder;
                thanksHolder.thanksTitleTextView.setText(footerContentList.get(position).getTitle());
                // The thanks row ignores the item's icon URL and shows a bundled drawable instead.
                thanksHolder.footerCardIconImageView.setImageResource(R.drawable.ic_notebook);
                thanksHolder.footerActionTextView.setText(R.string.footer_action_close);
                break;
            case HOLDER_GENERAL:
                GeneralHolder generalHolder = (GeneralHolder) holder;
                ImageLoadHelper.loadImage(generalHolder.footerCardIconImageView, footerContentList.get(position).getContentIcon());
                generalHolder.generalTitleTextView.setText(footerContentList.get(position).getTitle());
                generalHolder.generalDescriptionTextView.setText(footerContentList.get(position).getShortDescription());
                // Only the general row's action label varies by item. Survey and thanks use fixed
                // labels, and the hint row has none.
                setFooterActionText(footerContentList.get(position).getContentTypeId(), generalHolder.footerActionTextView);
                break;
            case HOLDER_GENERAL_WITHOUT_BUTTON:
                // The hint row has no action view, so only icon, title and description are set.
                GeneralWithoutButtonHolder generalWithoutButtonHolder = (GeneralWithoutButtonHolder) holder;
                ImageLoadHelper.loadImage(generalWithoutButtonHolder.footerCardIconImageView, footerContentList.get(position).getContentIcon());
                generalWithoutButtonHolder.generalTitleTextView.setText(footerContentList.get(position).getTitle());
                generalWithoutButtonHolder.generalDescriptionTextView.setText(footerContentList.get(position).getShortDescription());
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Size of the shared list at call time; an empty list shows no rows.
        return footerContentList.size();
    }

    /**
     * Chooses the action label for a general row by content type id, ignoring case. Invite-friends
     * gives the invite text, quiz gives the answer text, and any other id gives the show text.
     */
    private void setFooterActionText(String itemTypeId, TextView textView) {
        if (itemTypeId.equalsIgnoreCase(Constants.LN_FOOTER_CONTENT_ID_INVITE_FRIENDS)) {
            textView.setText(R.string.footer_action_invite);
        } else if (itemTypeId.equalsIgnoreCase(Constants.LN_FOOTER_CONTENT_ID_QUIZ)) {
            textView.setText(R.string.footer_action_answer);
        } else {
            textView.setText(R.string.footer_action_show);
        }

    }

    private void setFooterIcon(String url) {
    }

    /**
     * Holder for survey rows. Its fields are package-visible so the binding class in this package
     * can assign them.
     */
    public static class SurveyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footerCardIconImageView)
        ImageView footerCardIconImageView;
        @BindView(R.id.surveyTitleTextView)
        TextView surveyTitleTextView;
        @BindView(R.id.surveyDescriptionTextView)
        TextView surveyDescriptionTextView;
        @BindView(R.id.surveyRatingBar)
        SworldRatingBar surveyRatingBar;
        @BindView(R.id.footerActionTextView)
        TextView footerActionTextView;

        /**
         * Binding must happen right after super so that footerActionTextView is set before the
         * listener is attached. Only that action label reports clicks; the row itself is merely
         * made clickable.
         */
        public SurveyHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setClickable(true);
            footerActionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null) {
                        // getAdapterPosition is read at click time, not captured at creation, so
                        // it reflects moves. It can be RecyclerView.NO_POSITION when the item has
                        // been removed but not yet laid out, which the listener must handle.
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Holder for thank-you rows. As in the survey holder, clicks come only from the action label
     * and pass the whole row view to the listener.
     */
    public static class ThanksHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footerCardIconImageView)
        ImageView footerCardIconImageView;
        @BindView(R.id.thanksTitleTextView)
        TextView thanksTitleTextView;
        @BindView(R.id.footerActionTextView)
        TextView footerActionTextView;

        public ThanksHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setClickable(true);
            footerActionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null) {
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Holder for general rows, whose action label text depends on the content type id and whose
     * clicks come only from that label.
     */
    public static class GeneralHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footerCardIconImageView)
        ImageView footerCardIconImageView;
        @BindView(R.id.generalTitleTextView)
        TextView generalTitleTextView;
        @BindView(R.id.generalDescriptionTextView)
        TextView generalDescriptionTextView;
        @BindView(R.id.footerActionTextView)
        TextView footerActionTextView;

        public GeneralHolder(final View itemView,final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            itemView.setClickable(true);
            footerActionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null) {
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Holder for hint rows. Lacking an action label, it attaches the listener to the whole row, so
     * tapping anywhere on the card reports its position.
     */
    public static class GeneralWithoutButtonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footerCardIconImageView)
        ImageView footerCardIconImageView;
        @BindView(R.id.generalTitleTextView)
        TextView generalTitleTextView;
        @BindView(R.id.generalDescriptionTextView)
        TextView generalDescriptionTextView;


        public GeneralWithoutButtonHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setClickable(true);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerItemClickListener != null) {
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });

        }
    }

    private static class SpaceHolder extends RecyclerView.ViewHolder {
        private SpaceHolder(View v) {
            super(v);
        }
    }

}
