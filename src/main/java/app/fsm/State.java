package app.fsm;

import android.os.Message;

/**
 * The Interface State.
 *
 *		状态机中状态的接口
 *		
 *		onEnter()函数:当进入到该状态时执行该函数
 *		onLeave()函数:当离开该状态时执行该函数
 *		handleMessage():处理传递到当前状态的消息
 *		getName():返回状态机中的名称
 */
public interface State {

	/**
	 * Interface fields are implicitly public static final, so every implementing state shares
	 * these two constants.
	 */
	boolean ENABLED = true;	/*启用*/
	boolean DISABLED = false;	/*禁用*/
	
	/**
	 * On enter.
	 */
	void onEnter();
	
	/**
	 * On leave.
	 */
	void onLeave();
	
	/**
	 * Handle message.
	 *
	 * @param msg the msg
	 * @return true, if successful
	 */
	boolean handleMessage(Message msg);
	
	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	String getName();
	
} //State
