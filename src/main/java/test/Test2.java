/*
 * Parses a sample person record with a nested object and an array of phone objects. It then
 * reports each phone number whose first two members are type and number, picked by the quoted type
 * text.
 */
package test;

import com.cyberia.json.JSONAnswer;
import com.cyberia.json.JSONData;

public class Test2 
{
	public static void main(String[] args) 
	{
		System.out.println("Empezando a parsear...");
		
		// The leading tabs become JSONAnswer's header, and each member of the outer object, such
		// as phoneNumbers, becomes its own top-level tag.
		String StringToParse_= "\t\t{"+
			"\t\t  \"firstName\": \"John\","+
			"\t\t  \"lastName\": \"Smith\","+
			"\t\t  \"isAlive\": true,"+
			"\t\t  \"age\": 27,"+
			"\t\t  \"address\": {"+
			"\t\t    \"streetAddress\": \"21 2nd Street\","+
			"\t\t    \"city\": \"New York\","+
			"\t\t    \"state\": \"NY\","+
			"\t\t    \"postalCode\": \"10021-3100\""+
			"\t\t  },"+
			"\t\t  \"phoneNumbers\": ["+
			"\t      {"+
			"\t      \"type\": \"home\","+
			"\t\t      \"number\": \"212 555-1234\""+
			"\t\t    },"+
			"\t\t    {"+
			"\t\t      \"type\": \"office\","+
			"\t\t      \"number\": \"646 555-4567\""+
			"\t\t    }"+
			"\t\t  ],"+
			"\t\t  \"children\": [],"+
			"\t\t  \"spouse\": null"+
			"\t\t}";					 
		
		try 
		{
			// Parsear este JSON de prueba
			JSONAnswer answer_ = new JSONAnswer(StringToParse_);
			if ((answer_.getTags()!=null)	&&(answer_.getTags().size()>0))
			{
				// phoneNumbers is an outer-level member, so it is found directly.
				JSONData tag_ = answer_.getTag("phoneNumbers");
				if (tag_!=null)
				{
					tag_.print("  ");
					// Each array element is a node named phoneNumbers(n) whose members hold one
					// phone object's fields.
					if (tag_.getObjectsArray().size()>0)
					{							    
						for (int j=0; j<tag_.getObjectsArray().size(); j++)
						{
							JSONData curTag_ = tag_.getObjectsArray().get(j);
							System.out.println("***  Phone Number "+ j+" *** ");		
							if (curTag_.getValues().size() >= 2) // solo se requiere si tipo y valor
						    {	   			  				      		  
								JSONData firstTag_ = curTag_.getValues().get(0);
						    	JSONData secondTag_ = curTag_.getValues().get(1);
						    	// Values keep their quotes, so the type is compared with quoted
						    	// text and the printed number includes its quotes.
						    	if ((firstTag_.getKey().equals("type")) && (firstTag_.getValue().equals("\"home\""))&&(secondTag_.getKey().equals("number")))
						    	{
						    		System.out.println("El tel\u00e9fono de la casa es:" + secondTag_.getValue());
						    	}
						    	else if ((firstTag_.getKey().equals("type")) && (firstTag_.getValue().equals("\"office\""))&&(secondTag_.getKey().equals("number")))
						    	{
						    		System.out.println("La tel\u00e9fono de la oficina es:" + secondTag_.getValue());
						    	}						    	  
						    	else
						    		System.out.println("Tag no v\u00e1lidado");
					      }
					    }								
					}
					else
						System.out.println("Array de objetos de phoneNumbers no existe");
				}
                else
                    System.out.println("No existe tag phoneNumbers");
              }            			   				
			} catch (Exception e)
			{			
				e.printStackTrace();
			}
	}

}
