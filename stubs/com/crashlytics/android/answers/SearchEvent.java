// Stand-in for Answers' search event: an event with no fields.
package com.crashlytics.android.answers;

public class SearchEvent {
}
