package app.fsm;

import android.os.Message;

/**
 * The Class BaseState.
 *
 *		State的基础实现：进入、离开时不做任何事，不处理任何消息，
 *		名称为类的完整名称（如 "app.fsm.LoggingState"）
 */
public abstract class BaseState implements State {

	@Override
	public void onEnter() {
	} //onEnter()

	@Override
	public void onLeave() {
	} //onLeave()

	/**
	 * Returns false: the message is left to the caller.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	} //handleMessage()

	@Override
	public String getName() {
		return getClass().getName();
	} //getName()

} //BaseState
