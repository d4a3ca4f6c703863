package fr.pcsoft.wdjava.compression;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

public class CipherUtil
{
   public static final int KEY_SIZE_CODE_2= 2;
   public static final int KEY_SIZE_CODE_3= 3;
   public static final int KEY_SIZE_CODE_1= 1;
   public static final int CHAINING_MODE_CBC= 2;
   public static final int CHAINING_MODE_NONE= 1;
   public static final int PADDING_MODE_ZERO= 2;
   public static final int PADDING_MODE_NONE= 1;
   
   private static final String[] strings;
   static
   {
   	strings= new String[]{decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray("")),
   	decodeStrings(toCharArray(""))
   	};
   }
   
   private static final int getKeySize(int keySizeCode)
      throws CompressionException
   {
      int r;
      switch(keySizeCode)
      {
         case KEY_SIZE_CODE_1:
            r=16;
            break;
         case KEY_SIZE_CODE_2:
            r=8;
            break;
         case KEY_SIZE_CODE_3:
            r=24;
            break;
         default:
            throw new CompressionException(ResourceMessages.getMessage(strings[2]));
      }
      return r;
   }
   
   private static final Cipher getCipher(int keySizeCode, int chainingMode, int paddingMode)
      throws CompressionException
   {
      // Renvoyer l'algorithme à utiliser :
      StringBuilder sb= new StringBuilder();
      try
      {
         // Déterminer l'algorithme :
         sb.append(getAlgorithm(keySizeCode)).append('/');
         
         // Déterminer le mode de travail :
         switch(chainingMode)
         {
            case CHAINING_MODE_NONE:
               sb.append(strings[11]);
               break;
            case CHAINING_MODE_CBC:
               sb.append(strings[13]);
               break;
            default:
               throw new CompressionException(ResourceMessages.getMessage(strings[10]));
         }
         
         // Préciser le mode de gestion de complétude des octets insuffisant :
         sb.append('/');
         switch(paddingMode)
         {
            case PADDING_MODE_NONE:
               sb.append(strings[12]);
               break;
            case PADDING_MODE_ZERO:
               sb.append(strings[9]);
               break;
            default:
               throw new CompressionException(ResourceMessages.getMessage(strings[8]));
         }
         return Cipher.getInstance(sb.toString());
      }
      catch(NoSuchAlgorithmException e)
      {
         throw new CompressionException(ResourceMessages.getMessage(strings[2]),e.getMessage());
      }
      catch(NoSuchPaddingException e)
      {
         throw new CompressionException(ResourceMessages.getMessage(strings[8]),e.getMessage());
      }
   }
   
   private static final SecretKey getSecretKey(byte data[], int keySizeCode)
      throws CompressionException
   {
      // Taille de la clé :
      int szk= getKeySize(keySizeCode);
      
      // Analyser la longueur du tableau :
      int szd= data.length;
      if (szd!=szk)
      {
         // Calculer la clé si la taille du tableau est différente que cella demandée :
         byte ndata[]=new byte[szk];
         System.arraycopy(data,0,ndata,0,Math.min(szk,szd));
         data=ndata;
      }
      
      // Créer la clé :
      return new SecretKeySpec(data,getAlgorithm(keySizeCode));
   }
   
   /**
    * Permet de crypter un tableau de données :
    * @param data Tableau de donnée à crypter.
    * @param key  Clé de cryptage.
    * @param keySizeCode Taille de la clé.
    * @param chainingMode Mode de chaînage.
    * @param paddingMode Mode de gestion des éléments de remplissage.
    * @return Le tableau de données obtenu après cryptage.
    * @throws CompressionException Erreur issue de la compression.
    */
   public static final byte[] encrypt(byte data[], byte key[], int keySizeCode, int chainingMode, int paddingMode)
      throws CompressionException
   {
      // Récupérer le mode d'encryptage :
      Cipher cipher=getCipher(keySizeCode,chainingMode,paddingMode);
      try
      {
         // Initialiser le cipher :
         cipher.init(Cipher.ENCRYPT_MODE,getSecretKey(key,keySizeCode));
         
         // Créer un tableau de cette taille :
         if (paddingMode==PADDING_MODE_ZERO)
         {
            // Créer le tableau adapté :
            int szp=cipher.getBlockSize();
            int szd=data.length;
            if ((szd%szp)!=0)
            {
               // Créer un nouveau tableau :
               int szn=szp*(int)Math.ceil(szd*1./szp);
               byte ndata[]=new byte[szn];
               System.arraycopy(data,0,ndata,0,szd);
               data=ndata;
            }
         }
         
         // Encrypter les données :
         byte res[]=cipher.doFinal(data);
         
         // Rajouter éventuellement le vecteur d'initialisation devant les données :
         byte iv[]=cipher.getIV();
         if ((iv!=null)&&(chainingMode!=CHAINING_MODE_NONE))
         {
            // Créer un nouveau tableau pour rajouter les données :
            int szi=iv.length;
            int szr=res.length;
            byte nres[]=new byte[szi+szr];
            System.arraycopy(iv,0,nres,0,szi);
            System.arraycopy(res,0,nres,szi,szr);
            res=nres;
         }
         return res;
      }
      catch(InvalidKeyException e)
      {
         throw new CompressionException(ResourceMessages.getMessage(strings[1]),e.getMessage());
      }
      catch(Exception e)
      {
         throw new CompressionException(ResourceMessages.getMessage(strings[0]),e.getMessage());
      }
   }
   
   private static final String getAlgorithm(int keySizeCode)
      throws CompressionException
   {
      String algo;
      switch(keySizeCode)
      {
         case KEY_SIZE_CODE_1:
            algo=strings[3];
            break;
         case KEY_SIZE_CODE_2:
            algo=strings[5];
            break;
         case KEY_SIZE_CODE_3:
            algo=strings[4];
            break;
         default:
            throw new CompressionException(ResourceMessages.getMessage(strings[2]));
      }
      return algo;
   }
   
   /**
    * Permet de décrypter un tableau de donnée :
    * @param data Tableau de donnée à décrypter.
    * @param key  Clé de cryptage.
    * @param keySizeCode Taille de la clé.
    * @param chainingMode Mode de chaînage.
    * @param paddingMode Mode de gestion des éléments de remplissage.
    * @return Le tableau de données obtenu après décryptage.
    * @throws CompressionException Erreur issue de la compression.
    */
   public static final byte[] decrypt(byte data[], byte key[], int keySizeCode, int chainingMode, int paddingMode)
      throws CompressionException
   {
      // Récupérer le mode d'encryptage :
      Cipher cipher=getCipher(keySizeCode,chainingMode,paddingMode);
      try
      {
         // Analyser le mode de chaînage :
         if (chainingMode!=CHAINING_MODE_NONE)
         {
            // Récupérer la taille du bloc :
            int szb=cipher.getBlockSize();
            if (szb>=data.length)throw new CompressionException(ResourceMessages.getMessage(strings[7]));
            
            // Alouer les données pour récupérer le vecteurs d'initialisation des données :
            byte iv[]=new byte[szb];
            byte ndata[]=new byte[data.length-szb];
            
            // Décompacter les données :
            System.arraycopy(data,0,iv,0,szb);
            System.arraycopy(data,szb,ndata,0,ndata.length);
            data=ndata;
            
            // Créer le paramètre :
            IvParameterSpec ivSpec=new IvParameterSpec(iv);
            
            // Initialiser :
            cipher.init(Cipher.DECRYPT_MODE,getSecretKey(key,keySizeCode),ivSpec);
         }
         else cipher.init(Cipher.DECRYPT_MODE,getSecretKey(key,keySizeCode));
         
         // Décoder les donnnées :
         return cipher.doFinal(data);
      }
      catch(InvalidKeyException e)
      {
         throw new CompressionException(ResourceMessages.getMessage(strings[1]),e.getMessage());
      }
      catch(Exception e)
      {
         throw new CompressionException(ResourceMessages.getMessage(strings[6]),e.getMessage());
      }
   }
   
   private static String decodeStrings(char data[])
   {
      int m=data.length;
      int s=0;
      for(;m>s;s++)
      {
         int mode=0;
         
         switch(s%5)
         {
            case 0:
               mode=0x6f;
               break;
            case 1:
               mode=0x49;
               break;
            case 2:
               mode=0x7b;
               break;
            case 3:
               mode=0x75;
               break;
            default:
               mode=0x13;
         }
         data[s]=(char)(data[s]^mode);
      }
      return new String(data).intern();
   }
   
   private static char[] toCharArray(String data)
   {
   	char d[]=data.toCharArray();
   	if (d.length==1)d[0]= (char)(d[0]^'\u0013');
   	return d;
   }
}
