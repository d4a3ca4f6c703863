/*
 * Maps XML schema type names to SchemaType objects for simple types and exposes them through
 * SchemaItem. fromTypeName resolves a name with SchemaKind.getTypeFromString. It returns a shared
 * static instance for the common kinds, a new instance for decimal and binary kinds, and the
 * string instance for anything else. The single kind field then drives toXmlNode, getName and
 * toSoapNode, so the qualified name and the SOAP property both come from it. isTypeNode tests a
 * qualified name's namespace against the three entries of typeNames.
 */
package fr.pcsoft.wdjava.ws.schema;

import fr.pcsoft.wdjava.ws.soap.SoapNodeFactory;
import fr.pcsoft.wdjava.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.xml.QualifiedName;

public class SchemaType implements SchemaItem
{

   // Pour les types simples :
   private static final String[] typeNames = new String[] {
                                                          decode(toChars("")), decode(toChars("")),
                                                          decode(toChars(""))
                                                          };

   /**
    * These singletons are handed out by fromTypeName to every caller that resolves the same kind,
    * so they are shared and must not be changed through clearKind by one holder.
    */
   private static final SchemaType STRING_TYPE    = new SchemaType( SchemaKind.STRING );

   private static final SchemaType INTEGER_TYPE   = new SchemaType( SchemaKind.INTEGER );
   private static final SchemaType DATE_TIME_TYPE = new SchemaType( SchemaKind.DATE_TIME );
   private static final SchemaType DATE_TYPE      = new SchemaType( SchemaKind.DATE );
   private static final SchemaType TIME_TYPE      = new SchemaType( SchemaKind.TIME );
   private static final SchemaType LONG_TYPE      = new SchemaType( SchemaKind.LONG );
   private static final SchemaType BOOLEAN_TYPE   = new SchemaType( SchemaKind.BOOLEAN );
   private static final SchemaType DOUBLE_TYPE    = new SchemaType( SchemaKind.DOUBLE );

   // -----------------------------------------------------------------------
   // Les propriétés suivantes sont liées au XML
   // -----------------------------------------------------------------------
   private SchemaKind kind = SchemaKind.STRING;

   // -----------------------------------------------------------------------
   // les opérations pour XML
   // -----------------------------------------------------------------------

   private SchemaType( SchemaKind type )
   {
      this.kind = type;
   }

   /**
    * Resolves through SchemaKind first, so the switch sees an enum. For example, a name that
    * SchemaKind maps to FLOAT returns DOUBLE_TYPE, the same object a DOUBLE name returns.
    */
   public final static SchemaType fromTypeName( String typeName )
   {
      SchemaKind typeKind = SchemaKind.getTypeFromString( typeName );
      SchemaType type;
      switch (typeKind)
      {
         case INTEGER:
            type = INTEGER_TYPE;
            break;
         // FLOAT folds into the double instance, so its kind, and the XML name and SOAP property
         // built from it, become DOUBLE.
         case DOUBLE:
         case FLOAT:
            type = DOUBLE_TYPE;
            break;
         case DATE_TIME:
            type = DATE_TIME_TYPE;
            break;
         case DATE:
            type = DATE_TYPE;
            break;
         case TIME:
            type = TIME_TYPE;
            break;
         case LONG:
            type = LONG_TYPE;
            break;
         case BOOLEAN:
            type = BOOLEAN_TYPE;
            break;
         case DECIMAL:
         case BASE64_BINARY:
         case HEX_BINARY:
            // Ces types ne sont pas partagés : une instance par appel
            type = new SchemaType( typeKind );
            break;
         // Every kind not listed, STRING included, maps to the shared string instance.
         default:
            type = STRING_TYPE;
      }
      return type;
   }

   /**
    * Fonction de détection d'un type natif XML.
    */
   public final static boolean isTypeNode( QualifiedName name )
   {
      // A null name, or a null namespace URI, throws NullPointerException here.
      String ns = name.getNamespaceUri();
      return (ns.equalsIgnoreCase( typeNames[0] ) || ns.equalsIgnoreCase( typeNames[1] ) || ns.equalsIgnoreCase( typeNames[2] ));

   }

   // -----------------------------------------------------------------------
   // Interface SchemaItem
   // -----------------------------------------------------------------------

   public void clearKind()
   {
      // After this, toXmlNode and getName throw NullPointerException on kind.toString(), and
      // isSameKind matches only another cleared instance.
      kind = null;
   }

   @Override
   public boolean isSameKind( SchemaItem item )
   {
      // Compares enum kinds by identity; any item that is not a SchemaType, null included, gives
      // false.
      return (item instanceof SchemaType && kind == ((SchemaType)item).kind);
   }

   @Override
   public QualifiedName toXmlNode()
   {
      // The local name is the kind's toString, always placed in the first typeNames namespace.
      return new QualifiedName( typeNames[0], kind.toString() );
   }

   @Override
   public boolean isComplex()
   {
      return false;
   }

   @Override
   public boolean isSimple()
   {
      return true;
   }

   @Override
   public SoapProperty toSoapNode()
   {
      // Passes the kind to SoapNodeFactory, which creates the SOAP property for this simple type.
      return SoapNodeFactory.createProperty( kind );
   }

   @Override
   public String getName()
   {
      // Builds a new QualifiedName on each call only to read back the kind's string.
      return toXmlNode().getLocalName();
   }

   // Décodage des chaînes masquées par XOR
   private static String decode(char[] chars)
   {
      // XORs each char in place with mask[index % 5], so the five-value mask repeats along the
      // input; interning lets equal results share one instance.
      int blocLength = 5;
      int outIndex = 0;
      final int maxIndex = chars.length;
      final int[] mask = new int[]{7,55,99,53,83};
      while (outIndex < maxIndex)
      {
         chars[outIndex] ^= mask[outIndex % blocLength];
         outIndex ++;
      }
      return new String(chars).intern();
   }

   private static char[]  toChars( String input )
   {
      char[] chars = input.toCharArray();
      if (chars.length == 1)
      {
         chars[0] ^= 83;
      }
      return chars;

   }

}
