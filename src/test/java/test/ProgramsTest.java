/*
 * Runs each sample program's main with System.out redirected into a UTF-8 buffer, then checks that
 * expected lines appear in the output. run swaps the stream and restores it in a finally block
 * even if main throws. assertPrints needs each expected text to end a line, so order and extra
 * output do not matter.
 */
package test;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

// Cada programa se ejecuta con System.out capturado y se revisa lo que imprime
public class ProgramsTest
{
	/**
	 * Lets static main(String[]) methods be passed to run as method references.
	 */
	interface Program
	{
		void main(String[] args);
	}

	static String run(Program pProgram) throws Exception
	{
		PrintStream old_ = System.out;
		ByteArrayOutputStream out_ = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out_, true, "UTF-8"));
		try
		{
			pProgram.main(new String[0]);
		}
		finally
		{
			System.setOut(old_);
		}
		return out_.toString("UTF-8");
	}

	static void assertPrints(String pOut, String... pLines)
	{
		// Appending the line separator stops "Id programa->1" from matching a line such as "Id
		// programa->10".
		for (String line_ : pLines)
			assertTrue("Falta: " + line_, pOut.contains(line_ + System.lineSeparator()));
	}

	@Test
	public void versionPrintsBanner() throws Exception
	{
		assertPrints(run(peldatec.cyberia.version.version::main),
				"Ejemplo Sistemas S.A. - Diciembre 26 2020 - Version 1.3");
	}

	@Test
	public void testPrintsTaxesAndTransactionId() throws Exception
	{
		assertPrints(run(test.Test::main), "El IVA es:28.74", "La retefuente es:30.05",
				"El reteICA es:20.60", "Id de la transacci\u00f3n->5870221479");
	}

	@Test
	public void test2PrintsPhones() throws Exception
	{
		assertPrints(run(Test2::main), "El tel\u00e9fono de la casa es:\"212 555-1234\"",
				"La tel\u00e9fono de la oficina es:\"646 555-4567\"");
	}

	@Test
	public void test3PrintsStatusAndPrograms() throws Exception
	{
		// Shared prefix for three programs whose names differ only in the final year part.
		String campaign_ = "Nombre programa->\"TEST CAMPA\u00c3\u2018A RETO ENSURE ADV 2811";
		assertPrints(run(Test3::main), "COdigo->0", "Mensaje->\"Ok\"",
				"Id programa->7", "Nombre programa->\"MUESTRA GRATIS GLUCERNA RPB\"",
				"Id programa->1", "Nombre programa->\"1+2 ENSURE ADVANCE RPB\"",
				"Id programa->2", campaign_ + "2019\"",
				"Id programa->3", campaign_ + "2020\"",
				"Id programa->5", campaign_ + "2021\"");
	}

	@Test
	public void test4PrintsStatusAndMissingName() throws Exception
	{
		assertPrints(run(Test4::main), "COdigo->0", "Mensaje->\"Ok\"",
				"Fecha->\"2020-05-09T16:58:36.9391951-05:00\"", "Tag 'name' no encontrado");
	}
}
