/*
 * Parses a sample response with Status and Data objects and prints selected fields. From Status it
 * prints the code, message and date; from Data it prints the token, the expiration and each
 * program's id and name from the Programs array.
 */
package test;

import com.cyberia.json.JSONAnswer;
import com.cyberia.json.JSONData;

public class Test3 
{
	public static void main(String[] args) 
	{
		System.out.println("Empezando a parsear...");
		// Status and Data are members of the outer object, so each becomes a top-level tag of
		// JSONAnswer.
		String StringToParse_= "{  \"Status\": {    \"Code\": 0,    \"Message\": \"Ok\",    \"Date\": \"2020-04-28T14:29:35.6436002-05:00\"  }," +
				"  \"Data\": {    \"Token\": \"YOUR_TOKEN\",    \"Expiration_date\":" +
				" \"2020-04-28T14:44:35.6279736-05:00\",    \"Programs\": [      {        \"Program_id\": 7,        \"name\": \"MUESTRA GRATIS GLUCERNA RPB\"      },      {"+    				
				"        \"Program_id\": 1,        \"name\": \"1+2 ENSURE ADVANCE RPB\"      },      {        \"Program_id\": 2,        \"name\": \"TEST CAMPA\u00c3\u2018A RETO ENSURE ADV 2811201" +
				"9\"      },      {        \"Program_id\": 3,        \"name\": \"TEST CAMPA\u00c3\u2018A RETO ENSURE ADV 2811202" +
				"0\"      },      {        \"Program_id\": 5,        \"name\": \"TEST CAMPA\u00c3\u2018A RETO ENSURE ADV 2811202" +
				"1\"      }    ]  }}";
		
		try 
		{
			// Parsear este JSON de prueba
			JSONAnswer answer_ = new JSONAnswer(StringToParse_);
			// An input whose first tag has a blank key yields an empty list and leads to the final
			// message.
			if ((answer_.getTags()!=null)	&&(answer_.getTags().size()>0))
			{
				JSONData statusTag_ = answer_.getTag("Status");
				if (statusTag_!=null)
				{
					statusTag_.print("  ");
					if ((statusTag_.getValues()!=null)&&(statusTag_.getValues().size()>0))
					{
						// JSONData.getTag also matches the node itself and searches nested
						// members, so these names need not be direct children.
						JSONData tag_ = statusTag_.getTag("Code");
						if (tag_!=null)
							System.out.println("COdigo->"+tag_.getValue());
						tag_ = statusTag_.getTag("Message");
						if (tag_!=null)
							System.out.println("Mensaje->"+tag_.getValue());
						tag_ = statusTag_.getTag("Date");
						if (tag_!=null)
							System.out.println("Fecha->"+tag_.getValue());						
					}	
					else
						System.out.println("Tag Status no tiene valores");
				}
                else
                    System.out.println("Tag Status no existe");
                
				// Data is looked up on its own, so it is reported even when Status is missing.
				JSONData dataTag_ = answer_.getTag("Data");
				if (dataTag_!=null)
				{
					dataTag_.print("  ");
					if ((dataTag_.getValues()!=null)&&(dataTag_.getValues().size()>0))
					{
						JSONData tag_ = dataTag_.getTag("Token");
						if (tag_!=null)
							System.out.println("Token->"+tag_.getValue());
						tag_ = dataTag_.getTag("Expiration_date");
						if (tag_!=null)
							System.out.println("Fecha expiraciOn->"+tag_.getValue());
						// Programs is a direct member of Data; getTag would not find it if it sat
						// inside an array element.
						tag_ = dataTag_.getTag("Programs");
						if (tag_!=null)
						{
							System.out.println(tag_.getObjectsArray().size());
							if ((tag_.getObjectsArray()!=null) && (tag_.getObjectsArray().size()>0))
							{
							  // Each element is a Programs(n) node whose first two members are
							  // expected to be Program_id, then name.
							  for (int j=0;j<tag_.getObjectsArray().size(); j++)	
							  {
								 JSONData curTag_ = tag_.getObjectsArray().get(j);
								 if ((curTag_!=null))
								 {
							    	  if (  curTag_.getValues().size() >= 2) // solo se requiere si tipo y valor
							    	  {	   			  				      		  
								    	  JSONData firstTag_ = curTag_.getValues().get(0);
								    	  JSONData secondTag_ = curTag_.getValues().get(1);
								    	  if ((firstTag_!=null)&&(firstTag_.getKey()!=null)&&(firstTag_.getKey().equals("Program_id")))
								    	  {
								    		 if ((secondTag_!=null)&&(secondTag_.getKey().equals("name")))
								    		 {
								    		  // Program_id prints as raw number text, and name
								    		  // prints with its quotes.
								    		  System.out.println("Id programa->"+ firstTag_.getValue()	);
								        	  System.out.println("Nombre programa->"+ secondTag_.getValue()	);								        	  
								    		 }
								    		 else
							        		  System.out.println("Tag 'name' no encontrado" );
								    	  }
									      else
								        	  System.out.println("Tag 'Program_id' no encontrado" );
							    	  }
								 }
							  }
							}
							else
								System.out.println("No hay objectos de programas");
						}
					}	
					
				}
                else
                    System.out.println("Array de objetos de phoneNumbers no existe");

			} 
			else
				System.out.println("Respuesta no tiene tags");

			} catch (Exception e)
			{			
				e.printStackTrace();
			}
		
	}

}
