package fr.pcsoft.wdjava.core.ressources.messages;

/**
 * Messages du runtime. Le runtime n'a pas de catalogue : la clé est le texte du message, et
 * "%1", "%2"… y sont remplacés par les arguments.
 */
public class ResourceMessages
{
	public static String format(String texte, Object... args)
	{
		// A null text formats as an empty string.
		String s = texte != null ? texte : "";
		// Placeholders are replaced from the highest index down. With ten arguments, "%10" is
		// substituted before "%1" could turn it into the first argument followed by "0".
		for (int i = args.length; i >= 1; i--) {
			s = s.replace("%" + i, String.valueOf(args[i - 1]));
		}
		return s;
	}

	public static String getMessage(String cle, String... args) { return format(cle, (Object[]) args); }
	public static String formatMessage(String cle, Object... args) { return format(cle, args); }
	public static String formatMessageWithArgs(String cle, String... args) { return format(cle, (Object[]) args); }
	public static String formatRangeMessage(String cle, String... args) { return format(cle, (Object[]) args); }
	public static String getErrorMessage(String cle, String... args) { return format(cle, (Object[]) args); }
	public static String get(String cle) { return format(cle); }
	public static String getText(String cle) { return format(cle); }
	public static String getTexte(String cle) { return format(cle); }
}
