/*
 * Holds int ids for XML resources, nine consecutive values from 0x7f140000 to 0x7f140008 in name
 * order, for calls such as Resources.getXml; the 0x7f14 upper half keeps them apart from the
 * 0x7f11 string ids.
 */
package com.telvitia;

public final class R$xml {
  public static final int file_paths = 0x7f140000;
  public static final int idcard_keyboard = 0x7f140001;
  public static final int image_share_filepaths = 0x7f140002;
  public static final int network_security_config = 0x7f140003;
  public static final int standalone_badge = 0x7f140004;
  public static final int standalone_badge_gravity_bottom_end = 0x7f140005;
  public static final int standalone_badge_gravity_bottom_start = 0x7f140006;
  public static final int standalone_badge_gravity_top_start = 0x7f140007;
  public static final int standalone_badge_offset = 0x7f140008;
}
