/*
 * Logs entering and leaving each state under the tag "FSM-Sm", naming the state by the last
 * dot-separated segment of its base name.
 */
package app.fsm;

import app.util.Logger;

/**
 * The Class LoggingState.
 *
 *	具有日志记录功能的State
 *
 */
public class LoggingState extends BaseState {

	@Override
	public void onEnter() {
		String stateName = getName();
		String strs[] = stateName.split("\\.");
		if (strs.length > 0) {
			stateName = strs[strs.length - 1];
		}else{
			stateName = "";
		}
		Logger.info("FSM-Sm", "enter state ["+stateName+"]");
	} //onEnter()
	
	@Override
	public void onLeave() {
		Logger.info("FSM-Sm", "leave state ["+getName()+"]");
	} //onLeave()	
		
	@Override
	public String getName() {
		String stateName = super.getName();
		// For example "app.fsm.IdleState" becomes "IdleState"; a name made only of dots splits
		// into no parts, so an empty name is returned.
		String strs[] = stateName.split("\\.");
		if (strs.length > 0) {
			return strs[strs.length - 1];
		}else{
			return "";
		}
	} //getName()
	
}
