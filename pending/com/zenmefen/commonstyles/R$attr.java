/*
 * Holds int identifiers for attribute resources, so code can name an attribute by a constant
 * instead of a string. Each field is a static final int, so Java copies its value into every class
 * that reads it, and an edited number here reaches those classes only after they are built again.
 */
package com.zenmefen.commonstyles;

public final class R$attr {
        public static final int button1 = 2130968787;
        public static final int button2 = 2130968788;
        public static final int main = 2130969547;
        public static final int mhs_maxHeight = 2130969651;
        /**
         * The six slanted* identifiers appear, in this same order, as the entries of
         * R$styleable.SlantedTextView, and mhs_maxHeight is the only entry of
         * R$styleable.MaxHeightScrollView.
         */
        public static final int slantedBackgroundColor = 2130970006;
        public static final int slantedLength = 2130970007;
        public static final int slantedMode = 2130970008;
        public static final int slantedText = 2130970009;
        public static final int slantedTextColor = 2130970010;
        public static final int slantedTextSize = 2130970011;
        public static final int sub = 2130970113;
        /**
         * These text*Style fields identify attributes, not styles: Theme.resolveAttribute on one
         * gives whatever style the theme assigns to it, and returns false when the theme sets
         * none.
         */
        public static final int textBodyMediumStyle = 2130970214;
        public static final int textBodyStyle = 2130970215;
        public static final int textCalloutStyle = 2130970216;
        public static final int textCaptionRegularStyle = 2130970217;
        public static final int textCaptionSemiboldStyle = 2130970218;
        public static final int textCaptionStyle = 2130970219;
        public static final int textFootnoteStyle = 2130970225;
        public static final int textHeadlineStyle = 2130970226;
        public static final int textLargeTitleStyle = 2130970235;
        public static final int textNavigationLabelStyle = 2130970237;
        public static final int textSubheadlineMediumStyle = 2130970245;
        public static final int textSubheadlineStyle = 2130970246;
        public static final int textTitle1Style = 2130970247;
        public static final int textTitle2Style = 2130970248;
        public static final int textTitle3Style = 2130970249;
    }
