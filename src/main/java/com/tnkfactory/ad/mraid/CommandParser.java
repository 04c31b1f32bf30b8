/*
 * Turns a command URL into one flat map. It drops the first eight characters, splits the rest at
 * the first '?' into a command name and '&'-separated key=value pairs, then checks the name
 * against the Command enum and the required keys for that command. parseCommandUrl runs the two
 * private checks in that order and returns null when either fails, so callers must handle a null
 * result.
 */
package com.tnkfactory.ad.mraid;

import com.tnkfactory.ad.Logger;
import com.tnkfactory.ad.mraid.MraidConstants.Command;
import com.tnkfactory.ad.mraid.MraidConstants.Param;

import java.util.HashMap;
import java.util.Map;

class CommandParser {

    private static final String TAG = "a";

    /**
     * 커맨드 URL을 파싱해 커맨드와 파라미터를 하나의 Map으로 반환한다.
     * 알 수 없는 커맨드이거나 필수 파라미터가 없으면 null을 반환한다.
     */
    public Map<String, String> parseCommandUrl(String url) {

        Logger.d("parseCommandUrl " + url);

        // The URL must be at least eight characters long, or substring throws
        // StringIndexOutOfBoundsException. Whatever those eight characters are, they are dropped
        // without being checked.
        String commandUrl = url.substring(8); // 앞 8자 제거

        Map<String, String> params = new HashMap<>();

        // command와 parameter를 분리시킨다.
        String command;
        int queryStart = commandUrl.indexOf('?');
        // The parameters start one character past the '?'. For "open?url=x" the command is "open"
        // and the parameter text is "url=x".
        int paramEnd = queryStart + 1;

        if (queryStart != -1) {
            command = commandUrl.substring(0, queryStart);
            String paramsStr = commandUrl.substring(paramEnd);
            // Keys and values are stored exactly as written, with no URL-decoding. A repeated key
            // keeps its last value, so "url=a&url=b" yields url=b. A piece with no '=' is skipped,
            // and "a=b=c" gives key "a" and value "b=c".
            String[] pairs = paramsStr.split("&");
            for (String pair : pairs) {
                int equalIdx = pair.indexOf('=');
                if (equalIdx == -1) {
                    continue;
                }
                String key = pair.substring(0, equalIdx);
                String value = pair.substring(equalIdx + 1);
                params.put(key, value);
            }
        } else {
            command = commandUrl;
        }

        // command가 정의된 명령어인지 확인한다.
        boolean commandIsValid = isKnownCommand(command);
        if (!commandIsValid) {
            Logger.e("command " + command + " is unknown");
            return null;
        }

        // command의 parameter가 정상적인지 확인한다.
        boolean paramsAreValid = hasRequiredParams(command, params);
        if (!paramsAreValid) {
            Logger.e("command URL " + url + " is missing parameters");
            return null;
        }

        // 한개의 Map으로 만들어준다.
        Map<String, String> result = new HashMap<>();
        // putAll runs after this put, so a query key literally named "command" replaces the parsed
        // command name in the result.
        result.put(Param.COMMAND.getValue(), command);

        result.putAll(params);

        return result;
    }

    private boolean isKnownCommand(String commandName) {

        for (Command command : Command.values()) {
            if (command.getValue().equals(commandName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only the presence of keys is checked, never their values. Commands without a branch here,
     * such as getState and close, always pass.
     */
    private boolean hasRequiredParams(String command, Map<String, String> parameters) {

        boolean isValid = false;

        if (Command.OPEN.getValue().equals(command) ||
                Command.PLAY_VIDEO.getValue().equals(command) ||
                Command.STORE_PICTURE.getValue().equals(command)) {
            isValid = parameters.containsKey(Param.URL.getValue());
        } else if (Command.SET_ORIENTATION_PROPERTIES.getValue().equals(command)) {
            isValid = parameters.containsKey(Param.ALLOW_ORIENTATION_CHANGE.getValue()) &&
                    parameters.containsKey(Param.FORCE_ORIENTATION.getValue());
        } else if (Command.SET_RESIZE_PROPERTIES.getValue().equals(command)) {
            isValid = parameters.containsKey(Param.WIDTH.getValue()) &&
                    parameters.containsKey(Param.HEIGHT.getValue()) &&
                    parameters.containsKey(Param.OFFSET_X.getValue()) &&
                    parameters.containsKey(Param.OFFSET_Y.getValue()) &&
                    parameters.containsKey(Param.CUSTOM_CLOSE_POSITION.getValue()) &&
                    parameters.containsKey(Param.ALLOW_OFF_SCREEN.getValue());
        } else if (Command.USE_CUSTOM_CLOSE.getValue().equals(command)) {
            isValid = parameters.containsKey(Param.USE_CUSTOM_CLOSE.getValue());
        } else {
            isValid = true;
        }

        return isValid;
    }
}
