package reader.kit.core.io;

/**
 * Same helpers as com.qq.reader.core.utils.FileUtils.
 */
public class FileUtils extends com.qq.reader.core.utils.FileUtils {
}
