/*
 * Builds a fixed label whose wording depends on the DEBUG constant and prints it when run
 * directly.
 */
package peldatec.cyberia.version;

public class version
{
	public static final boolean DEBUG=false;
    
    public static String MOD_VERSION ="Ejemplo Sistemas S.A. - D" + (DEBUG?"EBUG":"iciembre") + " 26 2020 - Version 1.3" +
    		((DEBUG)?" / Modo Desarrollo":"");
    
    public static void main(String[] args)
    {
      System.out.println(MOD_VERSION);
    }
}
