/*
 * Runs JSONAnswer on a sample payment-style response made of two consecutive objects and reads
 * values out of the resulting trees with the JSONData lookups. It prints the results tree and
 * gathers every taxes node. It matches each tax object's first two members by key and by quoted
 * type text, then takes the id member of the first results element.
 */
package test;

import com.cyberia.json.JSONAnswer;
import com.cyberia.json.JSONData;

import java.util.ArrayList;
import java.util.List;

public class Test 
{
	public static void main(String[] args) 
	{
		System.out.println("Empezando a parsear...");
		// The first object's closing } leaves a remainder that starts with a comma and the second
		// {; JSONAnswer skips ahead to the next quote, so paging and results both become top-level
		// tags.
		String StringToParse_= "{    \"paging\": {    \"total\": 1,    \"limit\": 30,    \"offset\": 0},"
				+ "{    \"results\": [{    \"metadata\": {},    \"taxes\": [        {            \"type\": \"IVA\",            \"value\": 28.74        },        {"
				+ "            \"type\": \"RETEFUENTE\",            \"value\": 30.05        },        {            \"type\": \"RETEICA\",            \"value\": 20.60"
				+ "        }    ],    \"date_approved\": \"2020-02-03T16:45:20.000-04:00\",    \"acquirer\": null,    \"money_release_schema\": null,    \"payer\": {        "
				+ "\"entity_type\": null,        \"identification\": {            \"number\": \"9000000000\",            \"type\": \"NIT\"        },        \"phone\": {     "
				+ "       \"number\": \"1111-1111\",            \"extension\": null,            \"area_code\": \"01\"        },        \"operator_id\": null,        \"last_name\""
				+ ": \"Test\",        \"id\": \"473780610\",        \"type\": \"registered\",        \"first_name\": \"Test\",        \"email\": \"test_user@shop."
				+ "example\"    },    \"transaction_details\": {        \"total_paid_amount\": 180,        \"acquirer_reference\": null,        \"installment_amount\": 0,        \"financial_i"
				+ "nstitution\": null,        \"net_received_amount\": 180,        \"overpaid_amount\": 0,        \"external_resource_url\": null,        \"payable_deferral_period\": null,        \"payment_method_re"
				+ "ference_id\": null    },    \"statement_descriptor\": null,    \"call_for_authorize_id\": null,    \"installments\": 1,    \"pos_id\": \"3235769\",    \"external_reference\":"
				+ " \"1501001202002031538\",    \"date_of_expiration\": null,    \"id\": 5870221479,    \"payment_type_id\": \"account_money\",    \"order\": {        \"id\": \"1217878191\",        \"type\": \"mercadopago\"    },    \"cou"
				+ "nter_currency\": null,    \"status_detail\": \"accredited\",    \"differential_pricing_id\": null,    \"additional_info\": {        \"nsu_processadora\": null,        \"available_balance\": nu"
				+ "ll    },    \"live_mode\": true,    \"marketplace_owner\": null,    \"card\": {},    \"integrator_id\": null,    \"status\": \"approved\",    \"transaction_amount_refunded\": 0,    \"transaction_amount\": 180,"
				+ "    \"description\": \"Shampoo\",    \"money_release_date\": \"2020-02-03T16:45:20.000-04:00\",    \"merchant_number\": null,    \"refunds\": [],    \"authorization_code\": null,    \"captured\": true,"
				+ "    \"collector_id\": 473780319,    \"merchant_account_id\": null,    \"taxes_amount\": 0,    \"date_last_updated\": \"2020-02-03T16:45:20.000-04:00\",    \"coupon_amount\": 0,    \"store_id\": null,    \"d"
				+ "ate_created\": \"2020-02-03T16:45:19.000-04:00\",    \"acquirer_reconciliation\": [],    \"sponsor_id\": null,    \"shipping_amount\": 0,    \"issuer_id\": null,    \"payment_method_id\": \"account_money\", "
				+ "   \"binary_mode\": true,    \"platform_id\": null,    \"deduction_schema\": null,    \"processing_mode\": \"aggregator\",    \"net_amount\": 151.26,    \"currency_id\": \"COP\",    \"shipping_cost\": 0}]}";
		
		try 
		{
			// Parsear este JSON de prueba
			JSONAnswer answer_ = new JSONAnswer(StringToParse_);
			if ((answer_.getTags()!=null)	&&(answer_.getTags().size()>0))
			{
				// results is a top-level tag, so the non-recursive JSONAnswer.getTag finds it.
				JSONData tag_ = answer_.getTag("results");
				if (tag_!=null)
				{
					tag_.print("  ");
					// taxes sits inside the first results array element, which JSONData.getTag
					// would not search; getTags walks array elements too.
					List lstTaxesTags_ = new ArrayList();
					// Obteniendo los tags de impuestos sin importar en donde estén
					tag_.getTags("taxes",lstTaxesTags_);
					// Prints how many taxes nodes were found; this sample holds one.
					System.out.println("No de objetos->"+lstTaxesTags_.size());
					
					// Ahora obtener los valores de los impuestos
				    for (int i=0; i<lstTaxesTags_.size(); i++)	
				    {
				   	    JSONData tag2_ = (JSONData)lstTaxesTags_.get(i);
					    // Each taxes array node holds one element node per tax object, keyed
					    // taxes(0), taxes(1) and so on.
					    if (tag2_.getObjectsArray().size()>0)
					    {							    
							for (int j=0; j<tag2_.getObjectsArray().size(); j++)
							{
								JSONData curTag_ = tag2_.getObjectsArray().get(j);
								System.out.println("***  IMPUESTO "+ j+" *** ");		
								if (curTag_.getValues().size() >= 2) // solo se requiere si tipo y valor
							    {	   			  				      		  
									// Members keep source order, so in this sample index 0 is type
									// and index 1 is value.
									JSONData firstTag_ = curTag_.getValues().get(0);
							    	JSONData secondTag_ = curTag_.getValues().get(1);
							    	// String values keep their quotes, hence the comparison with
							    	// quoted text; the numeric value prints without quotes.
							    	if ((firstTag_.getKey().equals("type")) && (firstTag_.getValue().equals("\"IVA\""))&&(secondTag_.getKey().equals("value")))
							    	{
							    		System.out.println("El IVA es:" + secondTag_.getValue());
							    	}
							    	else if ((firstTag_.getKey().equals("type")) && (firstTag_.getValue().equals("\"RETEFUENTE\""))&&(secondTag_.getKey().equals("value")))
							    	{
							    		System.out.println("La retefuente es:" + secondTag_.getValue());
							    	}							    	  
							    	else if ((firstTag_.getKey().equals("type")) && (firstTag_.getValue().equals("\"RETEICA\""))&&(secondTag_.getKey().equals("value")))
							    	{
							    		System.out.println("El reteICA es:" + secondTag_.getValue());
							    	}							    	  
							    	else
							    		System.out.println("Tag no v\u00e1lidado");
						      }
						    }				 				    			
				      }// if
				    } // for
				    
				    // Buscando el id de la transacción
				    System.out.println("Buscando el id de la transacci\u00f3n..");
				    // tag_ is already the results node, and getTag returns the node itself when
				    // its own key matches.
				    JSONData ansTag_ = tag_.getTag("results");
				    // The first element is results(0), the object that holds all the payment
				    // fields.
				    if ((ansTag_.getObjectsArray()!=null) && (ansTag_.getObjectsArray().size()>0))
				    {
						 JSONData answerTag_ = ansTag_.getObjectsArray().get(0);
				 		 // getTagValue checks only the element's direct members, so the id nested
				 		 // in payer or order is not returned.
				 		 JSONData idTag_ = answerTag_.getTagValue("id");	
				 		 System.out.println("Id de la transacci\u00f3n->"+idTag_.getValue());
				    }
		        }
                else
                   System.out.println("No existe tag de results");
              }            			   				
			} catch (Exception e)
			{			
				// A parse exception is only printed, and nothing after the failing step runs.
				e.printStackTrace();
			}
		
	}

}
