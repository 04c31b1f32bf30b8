// Stand-in for the Tnk ad SDK, which no registry here serves: the offerwall's style settings.
package com.tnkfactory.ad;

public class TnkStyle {

    public static class Style {
        public int background;
        public int backgroundColor;
        public int textColor;
        public int textSize;

        void clear() {
            background = backgroundColor = textColor = textSize = 0;
        }
    }

    public static class TagStyles {
        public final Style Free = new Style();
        public final Style Paid = new Style();
        public final Style Web = new Style();
        public final Style Confirm = new Style();

        void clear() {
            Free.clear();
            Paid.clear();
            Web.clear();
            Confirm.clear();
        }
    }

    public static class AdWall {
        public static final Style Header = new Style();

        public static class Item {
            public static final Style Title = new Style();
            public static final Style Subtitle = new Style();
            public static final TagStyles Tag = new TagStyles();
        }

        public static class Detail {
            public static class Body {
                public static final TagStyles Tag = new TagStyles();
            }
        }
    }

    /**
     * Puts every style back to its default.
     */
    public static void clear() {
        AdWall.Header.clear();
        AdWall.Item.Title.clear();
        AdWall.Item.Subtitle.clear();
        AdWall.Item.Tag.clear();
        AdWall.Detail.Body.Tag.clear();
    }
}
