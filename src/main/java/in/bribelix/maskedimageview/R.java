package in.bribelix.maskedimageview;

/**
 * Resource identifiers of the library.
 */
@SuppressWarnings("all")
public final class R {
    // Empty constructor all inner class are static fields.
    private R(){}
    public static final class attr {

        /** <!-- Controls the round corner radius.--> */
        public static final int cornerRadius=0x7f040159;
        public static final int mvArrowPosition=0x7f04037c;
        /** <!-- The alpha value of border of the foreground.--> */
        public static final int mvBorderAlpha=0x7f04037d;
        /** <!-- The color of border of the foreground.--> */
        public static final int mvBorderColor=0x7f04037e;
        /** <!-- The border type of the foreground.--> */
        public static final int mvBorderType=0x7f04037f;
        /** <!-- The border width of the foreground.--> */
        public static final int mvBorderWidth=0x7f040380;
        /** <!-- The foreground.--> */
        public static final int mvForeground=0x7f040381;
        /** <!-- The shape of the mask.--> */
        public static final int mvMask=0x7f040382;
        public static final int mvSquare=0x7f040383;
        /** <!-- Sets the stroke cap for border of the foreground.--> */
        public static final int mvStrokeCap=0x7f040384;
        /** <!-- Sets the stroke join for border of the foreground.--> */
        public static final int mvStrokeJoin=0x7f040385;
        /** <!-- Sets the stroke miter for border of the foreground.--> */
        public static final int mvStrokeMiter=0x7f040386;
        public static final int zoomEnabled=0x7f040581;

        private attr(){}
    }
    public static final class drawable {
        public static final int clipart=0x7f08019f;

        private drawable(){}
    }

    public static final class raw{
        public static final int flower=0x7f120004;
        public static final int glasses=0x7f120007;

        private raw(){}
    }

    public static final class id {
        /** <!-- Type is bevel.--> */
        public static final int bevel=0x7f0a010e;
        /** <!--Type is butt.--> */
        public static final int butt=0x7f0a013b;
        /** <!--Type is fill.--> */
        public static final int fill=0x7f0a0319;
        /** <!--Position is left.--> */
        public static final int left=0x7f0a0500;
        /** <!--Type is miter.--> */
        public static final int miter=0x7f0a05d2;
        /** <!-- Position is right.--> */
        public static final int right=0x7f0a075f;
        /** <!--Type is round.--> */
        public static final int round=0x7f0a077c;
        /** <!--Type is square.--> */
        public static final int square=0x7f0a0847;
        /** <!--Type is stroke.--> */
        public static final int stroke=0x7f0a087a;

        private id(){}
    }

    public static final class styleable {
        private styleable(){}
        public static final int MaskedImageView_mvBorderAlpha = 0;
        public static final int MaskedImageView_mvBorderColor = 1;
        public static final int MaskedImageView_mvBorderType = 2;
        public static final int MaskedImageView_mvBorderWidth = 3;
        public static final int MaskedImageView_mvForeground = 4;
        public static final int MaskedImageView_mvMask = 5;
        public static final int MaskedImageView_mvSquare = 6;
        public static final int MaskedImageView_mvStrokeCap = 7;
        public static final int MaskedImageView_mvStrokeJoin = 8;
        public static final int MaskedImageView_mvStrokeMiter = 9;

        public static final int RoundCorneredLayout_cornerRadius = 0;

        public static final int TouchImageView_zoomEnabled = 0;

        /**
         * Attributes that can be used with a MaskedImageView.
         *
         * @see in.bribelix.maskedimageview.R.attr#mvBorderAlpha
         * @see in.bribelix.maskedimageview.R.attr#mvBorderColor
         * @see in.bribelix.maskedimageview.R.attr#mvBorderType
         * @see in.bribelix.maskedimageview.R.attr#mvBorderWidth
         * @see in.bribelix.maskedimageview.R.attr#mvForeground
         * @see in.bribelix.maskedimageview.R.attr#mvMask
         * @see in.bribelix.maskedimageview.R.attr#mvSquare
         * @see in.bribelix.maskedimageview.R.attr#mvStrokeCap
         * @see in.bribelix.maskedimageview.R.attr#mvStrokeJoin
         * @see in.bribelix.maskedimageview.R.attr#mvStrokeMiter
         */
        public static final int[] MaskedImageView = {R.attr.mvBorderAlpha, R.attr.mvBorderColor, R.attr.mvBorderType, R.attr.mvBorderWidth, R.attr.mvForeground, R.attr.mvMask, R.attr.mvSquare, R.attr.mvStrokeCap, R.attr.mvStrokeJoin, R.attr.mvStrokeMiter};

        /**
         * Attribute used for Round Corner Layout Class.
         *
         * @see in.bribelix.maskedimageview.R.attr#cornerRadius
         */
        public static final int[] RoundCorneredLayout = {R.attr.cornerRadius};

        /**
         * Attribute used for Touch Image View.
         *
         * @see in.bribelix.maskedimageview.R.attr#zoomEnabled
         */
        public static final int[] TouchImageView = {R.attr.zoomEnabled};

    }
}
