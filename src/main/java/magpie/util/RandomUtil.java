package magpie.util;

public class RandomUtil {

    /**
     * 产生随机数.
     * @return 返回6位随机数
     */
    public static int nextRandomCode(){
	    // Math.random() in [0,1) maps to [1,10) times 100000, so truncation gives 100000 to
	    // 999999. For example, 0.5 gives 550000.
	    double ret = (Math.random() * 9 + 1) * 100000;
	    return (int) ret;
    }
}
