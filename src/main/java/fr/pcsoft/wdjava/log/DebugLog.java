/*
 * Keeps a debug log that goes to the console, a file, or both, with all state held in static
 * fields shared by every caller. openLog turns an option bit mask into the pause, console and file
 * flags and opens the file for appending. log routes each message by those flags, and closeLog
 * returns to console-only output. Loading the class registers a project listener, so closeLog runs
 * when the project closes.
 */
package fr.pcsoft.wdjava.log;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.file.FileHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Mémorisation et affichage de logs pour le debugguage.
 * 
 */
public class DebugLog
{
  /**
   * Decoded at class load. s[0] is the RandomAccessFile mode, s[2] and s[1] surround the project
   * name in the default path, and s[3] names the system property appended after each line.
   */
  private static final String[] s;
  private static RandomAccessFile fichierLog = null;
  /**
   * Console-only is the starting state, and closeLog restores it.
   */
  private static boolean consoleActive = true, fichierActif = false;
  private static boolean bPause = false;

  /**
   * Ouverture du fichier de log
   * @param sFichier	Nom du fichier à ouvrir
   * @param bEcraser	<code>true</code> pour écraser un fichier existant
   * @return Le fichier de log à écrire ou <code>null</code> si impossible.
   */
  private static File openLogFile(String sFichier, boolean bEcraser)
  {
    File fichierLog = null;
    File newLogFile = FileHelper.getFile(sFichier);
    // A missing file is created only when its parent directory exists, and a failed creation
    // returns null.
    if (!newLogFile.exists())
    {
      if (newLogFile.getParentFile().exists())
      {
        try
        {
          newLogFile.createNewFile();
          fichierLog = newLogFile;
        }
        catch (IOException e)
        {
        }
      }
    }
    else
    {
      // An existing directory gives null. For a regular file, bEcraser truncates it by opening a
      // FileWriter on it; errors are ignored and the file is returned anyway.
      if (newLogFile.isFile())
      {
        BufferedWriter sortie = null;
        if (bEcraser)
        {
          try
          {
            sortie = new BufferedWriter(new FileWriter(newLogFile));
            sortie.write("");
          }
          catch (IOException e)
          {
          }
          finally
          {
            if (sortie != null)
            {
              try
              {
                sortie.close();
              }
              catch (IOException e)
              {
              }
            }
          }
        }
        fichierLog = newLogFile;
      }
    }
    return fichierLog;
  }

  /**
   * Fermeture du fichier de log.
   */
  public static synchronized void closeLog()
  {
    ConsoleLog.reset();
    consoleActive = true;
    fichierActif = false;
    if (fichierLog != null)
    {
      try
      {
        fichierLog.close();
      }
      catch (IOException e)
      {
      }
      fichierLog = null;
    }
  }

  /**
   * Ouverture d'un fichier de log.
   * @param iOption option d'ouverture
   * @param sFichier	nom du fichier à ouvrir
   */
  public static synchronized void openLog(int iOption, String sFichier)
  {
    // Bit 2 is applied before the isActive check, so pausing takes effect in every case.
    bPause = (iOption & 2) == 2;
    if (!ConsoleLog.isActive())
    {
      // Any previous file is closed first, so calling openLog again replaces the log file.
      if (fichierLog != null)
      {
        try
        {
          fichierLog.close();
        }
        catch (IOException e)
        {
        }
        fichierLog = null;
      }

      // For example, 0x0C enables console and file, and 0x04 enables the file only. 0x10 leaves
      // both flags as they were but still opens a file through bit 16.
      if (((iOption & 8) == 8) || ((iOption & 0x1000) == 0x1000))
      {
        consoleActive = true;
        fichierActif = (iOption & 4) == 4;
        ConsoleLog.flush();
      }
      else if ((iOption & 4) == 4)
      {
        consoleActive = false;
        fichierActif = true;
      }

      // Bit 16 truncates an existing file and opens it even when file output stays off. log writes
      // to it only while fichierActif is true.
      boolean bReference = (iOption & 16) == 16;

      if (fichierActif || bReference)
      {
        if (sFichier == null || sFichier.equals(""))
        {
          WDProjet projet = WDProjet.getInstance();
          String sNomProjet = projet.getNom();
          sFichier = FileHelper.getPath(FileHelper.getDefaultDirectory()) + s[2] + sNomProjet + s[1];
        }

        File fichier = openLogFile(sFichier, bReference);
        if (fichier != null)
        {
          try
          {
            DebugLog.fichierLog = new RandomAccessFile(fichier, s[0]);
            // Seeking to the end makes later writes append after existing content.
            fichierLog.seek(fichierLog.length());
          }
          catch (Exception e)
          {
            // Any opening failure falls back to console-only output.
            consoleActive = true;
            fichierActif = false;
          }
        }
        else
        {
          consoleActive = true;
          fichierActif = false;
        }
      }
    }
  }

  /**
   * Ecriture dans le fichier de log.
   * @param sPhraseAAjouter	phrase à ajouter au fichier de log
   */
  private static void writeLine(String sPhraseAAjouter)
  {
    if (fichierLog != null)
    {
      try
      {
        // getBytes uses the platform default charset, and write errors are swallowed.
        fichierLog.write((sPhraseAAjouter + System.getProperty(s[3])).getBytes());
      }
      catch (IOException e)
      {
      }
    }
  }

  public static synchronized void log(String sMessage)
  {

    // While paused, nothing is printed or written. Catching these two runtime exceptions keeps a
    // logging call from throwing them at its caller.
    if (!bPause)
    {
      try
      {
        if (DebugLog.consoleActive)
        {
          ConsoleLog.printConsole(sMessage);
        }
        if (fichierActif)
        {
          writeLine(sMessage);
        }
      }
      catch (ArrayIndexOutOfBoundsException ignored)
      {
      }
      catch (NullPointerException ignored)
      {
      }
    }
  }

  static
  {
    s = new String[] {
        decode(prepareKey("")),
        decode(prepareKey("")),
        decode(prepareKey("")),
        decode(prepareKey(""))
    };
    // Registers the listener whose onFermetureProjet calls closeLog, so the first use of DebugLog
    // also touches the project singleton.
    WDProjet.getInstance().ajouterEcouteurProjet(new fr.pcsoft.wdjava.log.DebugLogProjectListener());
  }

  // Décodage des chaînes
  private static String decode(char[] c)
  {
    int i = 0;
    int l = c.length;
    // Each char is XORed in place with one of five keys chosen by index modulo 5.
    for (; l > i; ++i)
    {
      char k;
      switch (i % 5)
      {
        case 0:
          k = 8;
          break;
        case 1:
          k = 127;
          break;
        case 2:
          k = 8;
          break;
        case 3:
          k = 124;
          break;
        default:
          k = 101;
      }
      c[i] ^= k;
    }
    return (new String(c)).intern();
  }

  // Préparation de la chaîne à décoder
  private static char[] prepareKey(String p)
  {
    char[] c = p.toCharArray();
    // Only a one-character input is XORed first, with 'e'.
    if (c.length == 1)
    {
      c[0] ^= 'e';
    }
    return c;
  }
}
