/*
 * Adapter behind the tweet lists. It keeps its own list of tweets, which callers replace, extend
 * or prepend to. getView binds one tweet into a recycled row: it colours the text for the dark or
 * light theme, linkifies the body, formats the age and loads the avatar. Each row nests a
 * MediaGridAdapter, and an avatar click routes back to openUserProfile.
 */
package net.talsato.dev.twiego.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.val;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.PreferenceKey;
import net.talsato.dev.twiego.PreferenceScope;
import net.talsato.dev.twiego.PreferenceStore;
import net.talsato.dev.twiego.R;
import net.talsato.dev.twiego.databinding.ListItemTweetBinding;
import net.talsato.dev.twiego.domain.tweet.Tweet;
import net.talsato.dev.twiego.presentation.fragment.util.LinkTextHelper;

class TweetListAdapter extends BaseAdapter {

    /**
     * Private backing list; replaceTweets and appendTweets add the caller's elements to it rather
     * than keeping the caller's list.
     */
    private final List<Tweet> tweets;

    private final LayoutInflater inflater;

    /**
     * Package-visible so that the nested media adapter and subclasses can use the activity as
     * context and fragment host.
     */
    final MainActivity activity;

    TweetListAdapter(MainActivity activity) {
        this.tweets = new ArrayList<>();
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return tweets.size();
    }

    @Override
    public Object getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public final void replaceTweets(List<Tweet> tweets) {
        this.tweets.clear();
        this.tweets.addAll(new ArrayList<>(tweets));
        // Replacing the whole list calls notifyDataSetInvalidated, where the appending and
        // prepending methods use notifyDataSetChanged.
        this.notifyDataSetInvalidated();
    }

    public final void appendTweets(List<Tweet> tweets) {
        this.tweets.addAll(tweets);
        this.notifyDataSetChanged();
    }

    public final void prependTweet(int position, Tweet tweet) {
        this.tweets.add(0, tweet);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ListItemTweetBinding holder;
        if (convertView == null) {
            holder = ListItemTweetBinding.bind(inflater.inflate(R.layout.list_item_tweet, parent, false));
            convertView = holder.getRoot();
            // The binding is stored as the view's tag so that a recycled row gets its binding back
            // without new view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ListItemTweetBinding) convertView.getTag();
            // Clearing a recycled icon keeps the previous row's avatar from showing while Picasso
            // loads the new one.
            holder.icon.setImageBitmap(null);
        }

        val tweet = this.tweets.get(position);

        if (tweet != null) {
            // The theme preference is read again for each row bound.
            if (new PreferenceStore(this.activity, PreferenceScope.DEFAULT).getBoolean(PreferenceKey.USE_DARK_THEME)) {
                holder.name.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
                holder.tweetText.setTextColor(ContextCompat.getColor(this.activity, R.color.white));
            } else {
                holder.name.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
                holder.tweetText.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
            }

            holder.name.setText(tweet.getUser().getName());
            holder.screenName.setText(this.activity.getString(
                R.string.screen_name,
                tweet.getUser().getScreenName()
            ));

            val tweetText = tweet.getText();

            holder.tweetText.setText(tweetText);
            LinkTextHelper.linkify(this.activity, holder.tweetText);

            val date = tweet.getCreatedAt();

            holder.time.setText(getTimeText(this.activity, date));

            val via = tweet.getSource();

            holder.via.setText(this.activity.getString(
                R.string.via,
                via
            ));

            Picasso.with(this.activity).load(
                tweet.getUser().getProfileImageUrl()
            ).into(holder.icon);

            holder.icon.setOnClickListener(
                TweetClickListener.create(this, tweet)
            );

            val retweets = tweet.getRetweetCount();

            // A zero count shows an empty label; setting "" explicitly keeps a recycled row from
            // keeping its old count.
            if (retweets > 0) {
                holder.retweets.setText(
                    retweets + " " + this.activity.getString(R.string.retweets)
                );
            } else {
                holder.retweets.setText("");
            }

            val favorites = tweet.getFavoriteCount();

            if (favorites > 0) {
                holder.likes.setText(
                    favorites + " " + this.activity.getString(R.string.likes)
                );
            } else {
                holder.likes.setText("");
            }

            // A new media adapter is made on each bind, so the grid always shows the current
            // tweet's media.
            holder.gridView.setAdapter(
                new MediaGridAdapter(this, tweet.getMedia())
            );
        }

        return convertView;
    }

    /**
     * Builds a relative age: under a minute gives seconds, under an hour minutes, under a day
     * hours, each followed by its unit string. For example, 90 seconds gives min 1 and so "1" plus
     * the minute string. Older tweets show month/day and time.
     */
    private String getTimeText(Context context, Date date) {
        val now = Calendar.getInstance().getTime();

        // Integer division truncates, so 59.9 seconds counts as 59, and 3599 seconds gives 59
        // minutes.
        val sec = (now.getTime() - date.getTime()) / 1000;

        val min = sec / 60;

        val hour = min / 60;

        if (sec < 60) {
            return sec + context.getString(R.string.second);
        } else if (min < 60) {
            return min + context.getString(R.string.minute);
        } else if (hour < 24) {
            return hour + context.getString(R.string.hour);
        }

        val calendar = Calendar.getInstance();

        calendar.setTime(date);

        return DateFormat.format("MM/dd kk:mm", calendar).toString();
    }

    /**
     * Opens the author's ProfileFragment with the screen name as its only argument.
     */
    final void openUserProfile(Tweet tweet) {
        Bundle bundle = new Bundle();
        bundle.putString(
            FragmentArgument.SCREEN_NAME.getKey(),
            tweet.getUser().getScreenName()
        );
        val fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        this.activity.showFragment(fragment, true);
    }

}
