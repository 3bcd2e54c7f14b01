package butterknife.a;

/**
 * Has no constants; it serves as the default class for a_2.e().
 */
public enum b_2 {
}
