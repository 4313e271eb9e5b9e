package me.solnetra.giftrainview;

public final class R {
    public static final class attr {
        public static final int gift_background = 0x7f01006d;
        public static final int gift_count = 0x7f010069;
        public static final int gift_max_size = 0x7f01006b;
        public static final int gift_min_size = 0x7f01006c;
        public static final int gift_speed = 0x7f01006a;
    }

    public static final class string {
        public static final int app_name = 0x7f080017;
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a DropDownStyle.
         *
         * @see #DropDownStyle_gift_background
         * @see #DropDownStyle_gift_count
         * @see #DropDownStyle_gift_max_size
         * @see #DropDownStyle_gift_min_size
         * @see #DropDownStyle_gift_speed
         */
        public static final int[] DropDownStyle = {
                0x7f010069, 0x7f01006a, 0x7f01006b,
                0x7f01006c, 0x7f01006d
        };
        /**
         * <p>This symbol is the offset where the {@link me.solnetra.giftrainview.R.attr#gift_background}
         * attribute's value can be found in the {@link #DropDownStyle} array.
         */
        public static final int DropDownStyle_gift_background = 4;
        /**
         * <p>This symbol is the offset where the {@link me.solnetra.giftrainview.R.attr#gift_count}
         * attribute's value can be found in the {@link #DropDownStyle} array.
         */
        public static final int DropDownStyle_gift_count = 0;
        /**
         * <p>This symbol is the offset where the {@link me.solnetra.giftrainview.R.attr#gift_max_size}
         * attribute's value can be found in the {@link #DropDownStyle} array.
         */
        public static final int DropDownStyle_gift_max_size = 2;
        /**
         * <p>This symbol is the offset where the {@link me.solnetra.giftrainview.R.attr#gift_min_size}
         * attribute's value can be found in the {@link #DropDownStyle} array.
         */
        public static final int DropDownStyle_gift_min_size = 3;
        /**
         * <p>This symbol is the offset where the {@link me.solnetra.giftrainview.R.attr#gift_speed}
         * attribute's value can be found in the {@link #DropDownStyle} array.
         */
        public static final int DropDownStyle_gift_speed = 1;
    }
}
