/*
 * Shows one star-rating row per feedback question and records the user's ratings in
 * questionsRatings. The host reads them through getQuestionsDataList. Each bind restores the row's
 * stored rating before attaching a listener tied to that row's question. The listener replaces
 * that question's entry. dummyType is a snapshot of the ratings that the listener iterates over
 * while removing from questionsRatings, so the list being changed is not the one being looped.
 */
package sbrm.maruti.com.sbrm.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import sbrm.maruti.com.sbrm.R;
import sbrm.maruti.com.sbrm.request.QuestionsRating;
import sbrm.maruti.com.sbrm.responsemodel.QuestionsData;
import sbrm.maruti.com.sbrm.utils.Constants;

public class QuestionsAdapter extends BaseAdapter {

    List<QuestionsData> questionsDataList;
    Context context;

    List<QuestionsRating> dummyType = new ArrayList<>();
    /**
     * Holds at most one entry per question while every change goes through the listener, because
     * an old entry is removed before the new one is added.
     */
    List<QuestionsRating> questionsRatings = new ArrayList<>();

    public QuestionsAdapter(Context context, List<QuestionsData> questionsDataList) {

        this.questionsDataList = questionsDataList;
        this.context = context;

    }

    @Override
    public int getCount() {
        return questionsDataList.size();
    }

    @Override
    public Object getItem(final int i) {

        return questionsDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Shared by all binds. The listener below captures questionsData rather than this field, so a
     * later bind does not change which question a listener updates.
     */
    ViewHolder viewHolder;

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.feedback_adapter_start_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final QuestionsData questionsData = (QuestionsData) getItem(i);

        viewHolder.textView.setText(questionsData.getQuestion());

        // Appends on every bind, so the snapshot can hold repeated entries. The removal loop stops
        // at its first match.
        dummyType.addAll(questionsRatings);

        // A recycled row shows this question's own rating, set before its listener is attached so
        // that the previous question's listener does not record it.
        float rating = 0f;
        for (QuestionsRating rated : questionsRatings) {
            if (questionsData.getQuestionId().equals(rated.getQid())) {
                // The stored string, for example "3.0", is parsed back to 3.0f. With no entry the
                // row shows 0.
                rating = Float.parseFloat(rated.getRating());
            }
        }
        viewHolder.simpleRatingBar.setOnRatingBarChangeListener((SimpleRatingBar.OnRatingBarChangeListener) null);
        viewHolder.simpleRatingBar.setRating(rating);

        viewHolder.simpleRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {

                // When the list is empty, the first rating is added even if it is 0, and it seeds
                // the snapshot.
                if(questionsRatings.size() != 0){

                    for(QuestionsRating test : dummyType){

                        if(questionsData.getQuestionId().equals(test.getQid())){
                            // Removes the stored object itself, taken from the snapshot. For
                            // example, with q1 at "3.0", moving to 4 removes that entry and then
                            // adds q1 at "4.0".
                            questionsRatings.remove(test);
                            break;
                        }
                    }

                    // A rating cleared to 0 only removes the entry, and the snapshot keeps the old
                    // one until the next bind or change.
                    if(v > 0f){

                        // Concatenating with "" stores the float as text, for example 4f becomes
                        // "4.0".
                        QuestionsRating questionsRating = new QuestionsRating(questionsData.getQuestionId(), ""+v);
                        questionsRatings.add(questionsRating);

                        if(dummyType.size() > 0){
                            dummyType.clear();
                            dummyType.addAll(questionsRatings);
                        }
                    }

                }else {

                    QuestionsRating questionsRating = new QuestionsRating(questionsData.getQuestionId(), ""+v);
                    questionsRatings.add(questionsRating);

                    dummyType.addAll(questionsRatings);
                }

            }
        });


        return view;
    }

    /**
     * Returns the live list, so later rating changes show up in what the caller holds.
     */
    public List<QuestionsRating> getQuestionsDataList(){
        return questionsRatings;
    }

    public class ViewHolder {

        SimpleRatingBar simpleRatingBar;
        TextView textView;
        Typeface regular;

        public ViewHolder(View view) {

            simpleRatingBar = view.findViewById(R.id.rating_bar);
            textView = view.findViewById(R.id.question);

            // Loaded once per inflated row and applied to the question text.
            regular = Typeface.createFromAsset(context.getAssets(), Constants.TYPEFACE_REGULAR);
            textView.setTypeface(regular);

        }
    }
}
