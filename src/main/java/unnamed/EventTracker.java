package unnamed;

import android.content.Context;

import com.braravia.utils.ThinkingAnalyticsHelper;

/** Custom events by id (page shows, taps); they go to the analytics bridge. */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String eventId) {
        ThinkingAnalyticsHelper.trackEvent(eventId);
    }
}
