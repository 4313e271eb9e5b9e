package com.veldato.contactlib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int hasStickyHeaders=0x7f010000;
        public static final int isDrawingListUnderStickyHeader=0x7f010001;
    }
    public static final class color {
        public static final int head_number_color=0x7f060002;
        public static final int primary_color=0x7f060001;
        public static final int side_bar_color=0x7f060003;
        public static final int white=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int edittext_clear_btn_selector=0x7f0200de;
        public static final int head_number_bg=0x7f020109;
        public static final int ic_highlight_remove_black_24dp=0x7f020129;
        public static final int ic_highlight_remove_grey600_24dp=0x7f02012a;
        public static final int ic_launcher=0x7f02012b;
        public static final int ic_search_grey600_24dp=0x7f02012e;
        public static final int search_border=0x7f020299;
        public static final int sidebar_bg=0x7f0202be;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0468;
        public static final int city=0x7f0a02c4;
        public static final int clearEditText=0x7f0a010f;
        public static final int dialog=0x7f0a00b8;
        public static final int headText=0x7f0a02f6;
        public static final int progressBar=0x7f0a0110;
        public static final int sideBar=0x7f0a00b9;
        public static final int stickListHeadersListView=0x7f0a00b7;
    }
    public static final class layout {
        public static final int activity_main=0x7f03001b;
        public static final int item_child_layout=0x7f030055;
        public static final int item_parent_layout=0x7f030064;
    }
    public static final class menu {
        public static final int menu_main=0x7f0e0001;
    }
    public static final class string {
        public static final int action_settings=0x7f080002;
        public static final int app_name=0x7f080000;
        public static final int hello_world=0x7f080001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090001;
        public static final int AppTheme=0x7f090000;
    }
    public static final class styleable {
        /** Attributes that can be used with a StickyListHeadersListView. */
        public static final int[] StickyListHeadersListView={
            0x0101007f, 0x010100d5, 0x010100d6, 0x010100d7,
            0x010100d8, 0x010100d9, 0x010100de, 0x010100e0,
            0x010100eb, 0x010100fb, 0x010100fc, 0x010100fe,
            0x01010100, 0x01010101, 0x01010129, 0x0101012a,
            0x0101012b, 0x01010226, 0x010102c1, 0x01010335,
            0x010103a5, 0x7f010000, 0x7f010001
        };
        public static final int StickyListHeadersListView_android_cacheColorHint=13;
        public static final int StickyListHeadersListView_android_choiceMode=16;
        public static final int StickyListHeadersListView_android_clipToPadding=8;
        public static final int StickyListHeadersListView_android_divider=14;
        public static final int StickyListHeadersListView_android_dividerHeight=15;
        public static final int StickyListHeadersListView_android_drawSelectorOnTop=10;
        public static final int StickyListHeadersListView_android_fadingEdgeLength=7;
        public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible=19;
        public static final int StickyListHeadersListView_android_fastScrollEnabled=17;
        public static final int StickyListHeadersListView_android_listSelector=9;
        public static final int StickyListHeadersListView_android_overScrollMode=18;
        public static final int StickyListHeadersListView_android_padding=1;
        public static final int StickyListHeadersListView_android_paddingBottom=5;
        public static final int StickyListHeadersListView_android_paddingLeft=2;
        public static final int StickyListHeadersListView_android_paddingRight=4;
        public static final int StickyListHeadersListView_android_paddingTop=3;
        public static final int StickyListHeadersListView_android_requiresFadingEdge=20;
        public static final int StickyListHeadersListView_android_scrollbarStyle=0;
        public static final int StickyListHeadersListView_android_scrollbars=6;
        public static final int StickyListHeadersListView_android_scrollingCache=11;
        public static final int StickyListHeadersListView_android_transcriptMode=12;
        public static final int StickyListHeadersListView_hasStickyHeaders=21;
        public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader=22;
    };
}
