/*
 * Maps a Chinese country or region name to a fixed int constant through a string switch. The match
 * is exact, and null or any name not listed returns the shared fallback constant.
 */
package app.util;

public final class CountryFlagResolver {

    public static final CountryFlagResolver INSTANCE = new CountryFlagResolver();

    /**
     * Callers get one of the 22 listed values or the fallback; supporting another name means
     * adding a case with its own constant.
     */
    public final int getFlagResId(String name) {
        if (name != null) {
            switch (name) {
                case "中国香港":
                    return 2131623956;
                case "奥地利":
                    return 2131623952;
                case "澳洲":
                    return 2131623953;
                case "加拿大":
                    return 2131623954;
                case "中国澳门":
                    return 2131623957;
                case "法国":
                    return 2131623960;
                case "德国":
                    return 2131623958;
                case "意大利":
                    return 2131623961;
                case "瑞士":
                    return 2131623955;
                case "西班牙":
                    return 2131623959;
                case "荷兰":
                    return 2131623966;
                case "韩国":
                    return 2131623963;
                case "摩纳哥":
                    return 2131623964;
                case "马来西亚":
                    return 2131623965;
                case "新西兰":
                    return 2131623967;
                case "波兰":
                    return 2131623968;
                case "新加坡":
                    return 2131623969;
                case "泰国":
                    return 2131623970;
                case "英国":
                    return 2131623971;
                case "美国":
                    return 2131623972;
                case "越南":
                    return 2131623973;
                case "以色列":
                    return 2131623974;
                default:
                   break;
            }
        }
        // Reached for null, for names spelled differently from the cases (for example with extra
        // spaces), and for every unlisted name.
        return 2131623962;
    }
}
