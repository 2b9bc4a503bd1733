package b.c.a.m.w.c;

/**
 * Stand-in for the image-loading library's downsample strategy (renamed b.c.a.m.w.c.l_2). Here
 * pictures are decoded at their own size and the view scales them, so a strategy only names
 * itself; a is the fit-centre one.
 */
public class l_2 {
    public static final l_2 a = new l_2();
}
