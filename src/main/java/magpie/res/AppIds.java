package magpie.res;

/**
 * Id resources of the library. The value is kept exact by res/values/public.xml.
 */
public final class AppIds{
	public static final int view_scale_tag=2131296512;
}
