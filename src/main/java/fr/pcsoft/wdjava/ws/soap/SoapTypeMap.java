/*
 * Maps each schema kind to a small integer code for use in switch statements, with 0 for every
 * kind not listed. The table is sized from SchemaKind.values() and filled once at class load. Each
 * entry sits in its own try, so a missing enum constant (NoSuchFieldError) leaves only that slot
 * at 0.
 */
package fr.pcsoft.wdjava.ws.soap;

import fr.pcsoft.wdjava.ws.schema.SchemaKind;

/**
 * Correspondance entre les types de schema et les codes de switch
 */
class SoapTypeMap {
	static final int[] typeCodes = new int[SchemaKind.values().length];
	static {
		try {typeCodes[SchemaKind.INTEGER.ordinal()] = 1;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.DOUBLE.ordinal()] = 2;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.DECIMAL.ordinal()] = 3;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.DATE_TIME.ordinal()] = 4;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.DATE.ordinal()] = 5;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.TIME.ordinal()] = 6;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.LONG.ordinal()] = 7;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.BOOLEAN.ordinal()] = 8;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.BASE64_BINARY.ordinal()] = 9;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.HEX_BINARY.ordinal()] = 10;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.DURATION.ordinal()] = 11;}catch(NoSuchFieldError e){}
		try {typeCodes[SchemaKind.STRING.ordinal()] = 12;}catch(NoSuchFieldError e){}
	}
}
