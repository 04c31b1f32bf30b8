/*
 * Holds the wire strings for the bridge: placement types, command names, how commands group by
 * parameter shape, features, and parameter keys. Each enum exposes its string through getValue.
 * CommandParser compares parsed URL text against the Command and Param strings with exact,
 * case-sensitive equals.
 */
package com.tnkfactory.ad.mraid;

import java.util.Arrays;
import java.util.List;

/**
 * MRAID constants
 */
class MraidConstants {

    /**
     * enum for MRAID Placement Type
     */
    public enum PlacementType {
        INTERSTITIAL("interstitial"),
        INLINE("inline");

        private final String value;
        PlacementType(String val) {
            this.value = val;
        }
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // toString returns the wire string, so string concatenation gives "interstitial"
            // rather than the constant name INTERSTITIAL.
            return this.getValue();
        }
    }

    /**
     * enum to indicate command type and its parameter type
     */
    public enum ParamType {

        /** command without any parameters */
        WITH_NO_PARAM(Arrays.asList(Command.GET_STATE.getValue(), Command.CLOSE.getValue())),
        /** command with a single string parameter */
        WITH_STRING(Arrays.asList(Command.OPEN.getValue(),
                Command.PLAY_VIDEO.getValue(), Command.STORE_PICTURE.getValue(), Command.USE_CUSTOM_CLOSE.getValue())),
        /** command with multiple parameters */
        WITH_MAP(Arrays.asList(Command.SET_ORIENTATION_PROPERTIES.getValue(), Command.SET_RESIZE_PROPERTIES.getValue()));

        /**
         * Each list holds Command wire strings, not Command constants, so the lookups below match
         * raw parsed text.
         */
        private final List<String> commands;

        ParamType(List<String> commands) {
            this.commands = commands;
        }

        /**
         * A command found in none of the three lists makes all three lookups false. useCustomClose
         * counts as a string-parameter command here, even though it is declared apart from that
         * group in Command.
         */
        public static boolean isNoParam(String command) {
            return WITH_NO_PARAM.commands.contains(command);
        }

        public static boolean isStringParam(String command) {
            return WITH_STRING.commands.contains(command);
        }

        public static boolean isMapParam(String command) {
            return WITH_MAP.commands.contains(command);
        }
    }

    /**
     * enum for command
     */
    public enum Command {

        // no parameter
        GET_STATE("getState"),
        CLOSE("close"),

        // string parameter
        OPEN("open"),
        PLAY_VIDEO("playVideo"),
        STORE_PICTURE("storePicture"),

        // map parameter
        SET_ORIENTATION_PROPERTIES("setOrientationProperties"),
        SET_RESIZE_PROPERTIES("setResizeProperties"),

        // string parameter
        USE_CUSTOM_CLOSE("useCustomClose");

        /**
         * isKnownCommand matches this string exactly, so "Close" or "CLOSE" in a URL is rejected
         * as unknown.
         */
        private final String value;
        Command(String val) {
            this.value = val;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * enum for Feature
     */
    public enum Feature {
        INLINE_VIDEO("inlineVideo"),
        STORE_PICTURE("storePicture");

        private final String value;
        Feature(String val) {
            this.value = val;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * enum for command parameters
     */
    public enum Param {
        COMMAND("command"),
        EVENT_JSON("eventJSON"),
        URL("url"),
        ALLOW_ORIENTATION_CHANGE("allowOrientationChange"),
        FORCE_ORIENTATION("forceOrientation"),
        WIDTH("width"),
        HEIGHT("height"),
        OFFSET_X("offsetX"),
        OFFSET_Y("offsetY"),
        CUSTOM_CLOSE_POSITION("customClosePosition"),
        /**
         * The key is "allowOffscreen" with a lowercase 's'. A setResizeProperties URL must spell
         * it exactly that way to pass CommandParser's check.
         */
        ALLOW_OFF_SCREEN("allowOffscreen"),
        USE_CUSTOM_CLOSE("useCustomClose");

        private final String value;
        Param(String val) {
            this.value = val;
        }

        public String getValue() {
            return value;
        }
    }
}
