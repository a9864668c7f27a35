/*
 * Checked exception that carries an error code and an error message in two public fields; the
 * constructor sets them and two getters return them.
 */
package unnamed;

public class ApiException extends Exception {
	public String errorCode;
	public String errorMessage;


	public static final long serialVersionUID = 8435903517421444225L;

	public ApiException(String errorCode, String errorMessage){
		this.errorCode=errorCode;
		this.errorMessage=errorMessage;
	}
	public String getErrorCode(){
		return errorCode;
	}
	public String getErrorMessage(){
		return errorMessage;
	}
}
