/*
 * Response type for the delete-account task; it adds nothing to BaseReaderResponse.
 */
package unsubscribe.response;

import com.qq.reader.core.readertask.tasks.BaseReaderResponse;

public class UnsubscribeResponse extends BaseReaderResponse {
}
