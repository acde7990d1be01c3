/*
 * Lists the options of a quiz question as text rows and passes taps on them to a listener. Each
 * holder is built once in onCreateViewHolder, with its text view bound and its tap handler set.
 * onBindViewHolder fills it from the option at the requested position. getItemCount and
 * onBindViewHolder read the caller's list directly, so both follow its current contents.
 */
package com.samsung.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.samsung.R;
import com.samsung.interfaces.RecyclerItemClickListener;
import com.samsung.model.QuizAnswerModel;

import java.util.ArrayList;

/**
 * One row per answer option, showing its text. The list is held by reference.
 */
public class QuizAnswerRecyclerAdapter extends RecyclerView.Adapter<QuizAnswerRecyclerAdapter.ViewHolder> {

    private ArrayList<QuizAnswerModel> quizAnswerList;
    private RecyclerItemClickListener recyclerItemClickListener;

    public QuizAnswerRecyclerAdapter(ArrayList<QuizAnswerModel> quizAnswerList, RecyclerItemClickListener recyclerItemClickListener) {
        this.quizAnswerList = quizAnswerList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here: RecyclerView attaches the row itself, and the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quiz_answer, parent, false);
        return new ViewHolder(view, recyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shows the option's name. A null name stays null unless the model's checkNull has turned
        // it into "".
        holder.quizAnswerTextView.setText(quizAnswerList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return quizAnswerList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.quizAnswerTextView)
        TextView quizAnswerTextView;

        public ViewHolder(final View itemView, final RecyclerItemClickListener recyclerItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row reports the click; the position is read at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps go nowhere without a listener. -1 is passed when the row has no adapter
                    // position at that moment.
                    if (recyclerItemClickListener != null)
                        recyclerItemClickListener.onItemClick(itemView, getAdapterPosition());
                }
            });
        }
    }
}
