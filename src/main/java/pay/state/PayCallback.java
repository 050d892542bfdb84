/*
 * A plain instance ignores every value passed to it; a subclass must override the setters it
 * needs.
 */
package pay.state;

/**
 * 各方法均为空实现
 */
public class PayCallback{

	public void setSuccess(boolean success){}

	public void setErrorCode(int code){}

	public void setErrorMessage(String message){}

	public void setStatusCode(int status){}

	public void setMessage(String message){}
}
