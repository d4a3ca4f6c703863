/*
 * Project listener that closes the debug log when the project closes and ignores other events.
 */
package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.application.ProjectListener;

final class DebugLogProjectListener implements ProjectListener
{

	@Override
	public void onChangementTitre(String sTitre)
	{
	}

	@Override
	public void onFermetureProjet()
	{
		DebugLog.closeLog();
	}

	@Override
	public void onLowMemory()
	{
	}

}
