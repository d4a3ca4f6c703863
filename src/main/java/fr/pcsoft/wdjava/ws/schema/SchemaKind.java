package fr.pcsoft.wdjava.ws.schema;

/**
 * Les types simples XSD ; toString() donne le nom local du type.
 */
public enum SchemaKind
{
	/**
	 * Order matters because SoapNodeFactory indexes SoapTypeMap.typeCodes by ordinal.
	 */
	STRING("string"),
	INTEGER("int"),
	DOUBLE("double"),
	FLOAT("float"),
	DECIMAL("decimal"),
	DATE_TIME("dateTime"),
	DATE("date"),
	TIME("time"),
	LONG("long"),
	BOOLEAN("boolean"),
	BASE64_BINARY("base64Binary"),
	HEX_BINARY("hexBinary"),
	DURATION("duration");

	private final String xsdName;

	SchemaKind(String pXsdName)
	{
		xsdName= pXsdName;
	}

	/**
	 * @return le type de ce nom local ; STRING pour un nom inconnu.
	 */
	public static SchemaKind getTypeFromString(String pName)
	{
		for (SchemaKind kind : values())
		{
			// Matching ignores case. A null or unknown name falls through to STRING.
			if (kind.xsdName.equalsIgnoreCase(pName))
				return kind;
		}
		return STRING;
	}

	@Override
	public String toString()
	{
		return xsdName;
	}
}
