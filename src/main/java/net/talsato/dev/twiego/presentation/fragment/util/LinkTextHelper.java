/*
 * Adds clickable spans over URLs, @names and #tags in a TextView's text, in three separate passes,
 * then sets LinkMovementMethod so taps reach those spans. A URL tap starts a view intent; a name
 * or tag tap builds a fragment with the match as its argument and shows it in MainActivity.
 */
package net.talsato.dev.twiego.presentation.fragment.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.talsato.dev.twiego.MainActivity;
import net.talsato.dev.twiego.presentation.fragment.FragmentArgument;
import net.talsato.dev.twiego.presentation.fragment.ProfileFragment;
import net.talsato.dev.twiego.presentation.fragment.SearchFragment;

/**
 * Makes the URLs, @names and #tags of a TextView tappable: a URL opens the browser, a name opens
 * its profile and a tag searches it.
 */
public final class LinkTextHelper {
    private static final Pattern NAME = Pattern.compile("@(\\w+)");
    /**
     * The whole match is used, so "#cats" searches for "#cats" with the hash kept.
     */
    private static final Pattern TAG = Pattern.compile("#\\w+");

    private LinkTextHelper() {
    }

    public static void linkify(final MainActivity activity, final TextView textView) {
        final SpannableString text = new SpannableString(textView.getText());
        final Matcher url = Patterns.WEB_URL.matcher(text);
        // The passes are independent, so text matched by more than one pattern, such as an @name
        // inside a URL, gets more than one span.
        while (url.find()) {
            final Uri uri = Uri.parse(url.group());
            // Each span captures its own Uri, so every link opens the address it covers.
            link(text, url, view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, uri)));
        }
        final Matcher name = NAME.matcher(text);
        while (name.find()) {
            final String screenName = name.group(1);
            link(text, name, view -> show(activity, new ProfileFragment(), FragmentArgument.SCREEN_NAME, screenName));
        }
        final Matcher tag = TAG.matcher(text);
        while (tag.find()) {
            final String word = tag.group();
            link(text, tag, view -> show(activity, new SearchFragment(), FragmentArgument.SEARCH_WORD, word));
        }
        textView.setText(text);
        // Without the movement method the spans still show but taps never reach them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The span covers exactly the matcher's current match, from start to end.
     */
    private static void link(final SpannableString text, final Matcher match, final View.OnClickListener listener) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                listener.onClick(view);
            }
        }, match.start(), match.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The value is stored under the argument's key before the fragment is shown, so the fragment
     * can read it once created.
     */
    private static void show(final MainActivity activity, final Fragment fragment, final FragmentArgument key, final String value) {
        final Bundle arguments = new Bundle();
        arguments.putString(key.getKey(), value);
        fragment.setArguments(arguments);
        activity.showFragment(fragment, true);
    }
}
