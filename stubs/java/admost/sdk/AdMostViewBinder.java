// Stand-in for the AdMost SDK (admost.sdk): which layout and view ids a native ad is drawn into.
package admost.sdk;

/**
 * Holds a native ad's layout id and the view ids for its parts, set through the builder; any id
 * not set stays 0 and rounded mode false.
 */
public class AdMostViewBinder {
    public final int layoutId;
    public final int iconImageId;
    public final int titleId;
    public final int callToActionId;
    public final int textId;
    public final int attributionId;
    public final int mainImageId;
    public final boolean isRoundedMode;

    private AdMostViewBinder(Builder b) {
        layoutId = b.layoutId;
        iconImageId = b.iconImageId;
        titleId = b.titleId;
        callToActionId = b.callToActionId;
        textId = b.textId;
        attributionId = b.attributionId;
        mainImageId = b.mainImageId;
        isRoundedMode = b.isRoundedMode;
    }

    public static class Builder {
        private final int layoutId;
        private int iconImageId;
        private int titleId;
        private int callToActionId;
        private int textId;
        private int attributionId;
        private int mainImageId;
        private boolean isRoundedMode;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder iconImageId(int id) { iconImageId = id; return this; }

        public Builder titleId(int id) { titleId = id; return this; }

        public Builder callToActionId(int id) { callToActionId = id; return this; }

        public Builder textId(int id) { textId = id; return this; }

        public Builder attributionId(int id) { attributionId = id; return this; }

        public Builder mainImageId(int id) { mainImageId = id; return this; }

        public Builder isRoundedMode(boolean rounded) { isRoundedMode = rounded; return this; }

        public AdMostViewBinder build() {
            return new AdMostViewBinder(this);
        }
    }
}
